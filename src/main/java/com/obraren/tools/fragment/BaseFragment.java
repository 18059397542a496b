/*
 * Base fragment that reports page start and end to Umeng and Sensors Data analytics on resume and
 * pause. It also keeps plain flags for the paused, user-visible and loaded states. loadIfNeeded
 * runs the subclass's lazyLoad at most once, and only while the fragment is attached. Subclasses
 * or the host set userVisible through the mark and set methods.
 */
package com.obraren.tools.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {

	/**
	 * The runtime class name, so each subclass reports under its own name.
	 */
	public String pageName = getClass().getName();

	public boolean paused;

	private void initArguments() {
		// The result is discarded; the arguments are only read.
		this.getArguments();
	}

	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initArguments();
	}

	@Override
	@SensorsDataInstrumented
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@Override
	@SensorsDataInstrumented
	public void onPause() {
		super.onPause();
		paused = true;
		// Paired with onPageStart in onResume under the same pageName, so each visit is reported
		// as a start and an end.
		MobclickAgent.onPageEnd(pageName);
		FragmentTrackHelper.trackFragmentPause(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onResume() {
		super.onResume();
		paused = false;
		MobclickAgent.onPageStart(pageName);
		FragmentTrackHelper.trackFragmentResume(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
	}

	@Override
	@SensorsDataInstrumented
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}

	public void markUserVisible() {
		// Only these setters change userVisible; setUserVisibleHint does not touch it.
		userVisible = true;
	}

	public boolean userVisible;

	public boolean loaded;

	public boolean isLoaded() {
		return loaded;
	}

	public boolean isUserVisible() {
		return userVisible;
	}

	public boolean isPaused() {
		return paused;
	}

	/**
	 * 如果当前页面尚未加载数据且该fragment没有被detach，则加载数据
	 */
	public void loadIfNeeded() {
		if(loaded) {
			return;
		}
		if(this.isDetached()) {
			return;
		}
		lazyLoad();
		// Set only after lazyLoad returns, so an exception leaves it false and the next call
		// retries.
		loaded = true;
	}

	public boolean isLazyLoadEnabled() {
		return true;
	}

	public void markInvisible() {
		userVisible = false;
	}

	public void onBecomeVisible() {

	}

	public void setUserVisible(boolean visible) {
		this.userVisible = visible;
	}

	public abstract void lazyLoad();

	public abstract boolean onBackPressed();

	public void onResultReceived(int requestCode, int resultCode) {

	}
}
