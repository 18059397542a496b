/*
 * Binds the 15-day fragment layout: a nested action bar binding, a RecyclerView, a news title, a
 * SmartRefreshLayout and a back row with its text. bind finds the action bar view first and hands
 * it straight to BusinessCommonActionbarLayoutBinding.bind, then resolves the remaining ids in
 * order. Any missing id stops bind with a NullPointerException naming it. Callers reach the action
 * bar's own views through the nested binding, not through this class's fields.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class Weather15dayFragmentBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * A nested binding rather than a View; it is built from the view found under R.id.actionbar.
   */
  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView backText;

  private Weather15dayFragmentBinding(@NonNull RelativeLayout rootLayout,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar,
      @NonNull RecyclerView contentRecyclerView, @NonNull TextView newsTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout backLayout,
      @NonNull TextView backText) {
    this.rootLayout = rootLayout;
    this.actionbar = actionbar;
    this.contentRecyclerView = contentRecyclerView;
    this.newsTitle = newsTitle;
    this.refreshLayout = refreshLayout;
    this.backLayout = backLayout;
    this.backText = backText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static Weather15dayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Weather15dayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView below is called on it.
    View root = inflater.inflate(R.layout.weather_15day_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Weather15dayFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The action bar is looked up as a plain View because only the nested binding needs its
      // children.
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so anything it throws surfaces before this
      // method checks the content list or the back views.
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      // Requires a RelativeLayout root and stores the nested binding, not the raw action bar view.
      return new Weather15dayFragmentBinding((RelativeLayout) rootView, binding_actionbar,
          contentRecyclerView, newsTitle, refreshLayout, backLayout, backText);
    }
    // id still holds the last lookup that failed in this method, and its resource name is appended
    // to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
