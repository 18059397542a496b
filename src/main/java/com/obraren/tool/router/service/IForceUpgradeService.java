/*
 * ARouter service interface with two hooks named for activity start and resume; only the start
 * hook receives a Context and an ActivityFilter.
 */
package com.obraren.tool.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.ActivityFilter;

public interface IForceUpgradeService extends IProvider {

    void activityOnStart(Context context, ActivityFilter activityFilter);

    void activityOnResume();
}
