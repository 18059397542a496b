/*
 * Builds a debug page of on/off switches, one per log category (LogConfigE), and keeps the chosen
 * set in preferences as a set of enum names. Each switch edits that stored set and then rebuilds
 * LogSwitchManager's enabled configs from it through getEnabledLogConfigs. getEnabledLogConfigs is
 * also the static entry point for reading the current selection, and it seeds a default selection
 * when nothing has been stored yet. show assembles every switch into one DebugModel and hands it
 * to ModelChainBuilder.
 */
package com.obraren.sceneadsdk.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.debugtools.model.DebugModel;
import com.obraren.debugtools.model.subitem.DebugModelItem;
import com.obraren.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.obraren.sceneadsdk.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.LogSwitchManager;
import unnamed.ModelChainBuilder;
import unnamed.StringDecoder;

/**
 * debug版使用的调试开关
 *
 */
public class ADLogPageDebug {

    /**
     * The activity argument is not stored; show builds the page from the application context
     * returned by Utils.getApp().
     */
    public ADLogPageDebug(Activity activity) {

    }

    /**
     * Builds one switch row bound to a single LogConfigE. Toggling it edits the persisted name
     * set, then pushes the resulting enabled list to LogSwitchManager, so the preference store
     * stays the source the manager is rebuilt from.
     */
    private DebugModelItem createLogSwitchItem(final LogConfigE logConfigE) {
        return new DebugModelItemSwitchFac()
                .createSwitchItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean defaultValue() {
                        return !LogSwitchManager.getInstance().isEnabled(logConfigE.getValue());
                    }

                    @Override
                    public void onChangeValue(Context context, boolean isChecked) {
                        // A null read means nothing was ever stored, and starting from an empty
                        // set here does not seed the defaults. Turning on HIGH_ECPM first stores
                        // just {HIGH_ECPM}, and getEnabledLogConfigs then returns only that
                        // config.
                        Set<String> enabledLogConfigStrings = SPUtils.getInstance(spName).getStringSet(stringSetKey, null);
                        if (enabledLogConfigStrings == null) {
                            enabledLogConfigStrings = new HashSet<>();
                        }

                        // The toggle edits a copy because a set returned by SharedPreferences must
                        // not be modified in place; adding a name already present or removing an
                        // absent one leaves the set unchanged.
                        Set<String> newEnabledLogConfigs = new HashSet<>(enabledLogConfigStrings);
                        if (isChecked) {
                            newEnabledLogConfigs.add(logConfigE.name());
                        } else {
                            newEnabledLogConfigs.remove(logConfigE.name());
                        }

                        // The true flag asks SPUtils to commit the write synchronously rather than
                        // apply it in the background.
                        SPUtils.getInstance(spName).put(stringSetKey, newEnabledLogConfigs, true);

                        // Re-reading through getEnabledLogConfigs turns the stored names back into
                        // enum values and drops any name that no longer matches a constant.
                        LogSwitchManager.getInstance().setEnabledConfigs(getEnabledLogConfigs());
                    }

                    @Override
                    public String showTitle() {
                        return logConfigE.name() + "\n" + logConfigE.getDesc();
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });
    }

    /**
     * Preference file name and key of the stored set of enabled config names, shared by the switch
     * callback and getEnabledLogConfigs.
     */
    private static final String spName = StringDecoder.decode("");
    private static final String stringSetKey = StringDecoder.decode("");

    /**
     * 获取已开启的log配置
     *
     * @return 已开启的log配置
     */
    public static LogConfigE[] getEnabledLogConfigs() {
        // Only a missing entry triggers the defaults USER_TAG, AD_LOAD and AD_SOURCE, which are
        // then written back; a stored but empty set yields an empty array.
        Set<String> enabledLogConfigStrings = SPUtils.getInstance(spName).getStringSet(stringSetKey, null);
        if (enabledLogConfigStrings == null) {
            enabledLogConfigStrings = new HashSet<>();
            enabledLogConfigStrings.add(LogConfigE.USER_TAG.name());
            enabledLogConfigStrings.add(LogConfigE.AD_LOAD.name());
            enabledLogConfigStrings.add(LogConfigE.AD_SOURCE.name());
            SPUtils.getInstance(spName).put(stringSetKey, enabledLogConfigStrings, true);
        }

        List<LogConfigE> enabledLogConfigs = new ArrayList<>();

        // Iteration follows HashSet order, so the returned array is not in LogConfigE declaration
        // order.
        for (String logConfigString : enabledLogConfigStrings) {
            LogConfigE logConfigE = null;
            // valueOf throws IllegalArgumentException for a name with no matching constant; the
            // catch leaves logConfigE null, so that entry is skipped instead of failing the whole
            // read.
            try {
                logConfigE = LogConfigE.valueOf(logConfigString);
            } catch (IllegalArgumentException e) {
            }

            if (logConfigE != null) {
                enabledLogConfigs.add(logConfigE);
            }
        }

        return enabledLogConfigs.toArray(new LogConfigE[0]);
    }

    /**
     * Each appended item is an independent switch from createLogSwitchItem, in the order listed
     * here. A LogConfigE constant not listed gets no switch on the page.
     */
    public void show() {
        ModelChainBuilder.get(Utils.getApp())
                .setModel(DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(""))
                                .appendItem(createLogSwitchItem(LogConfigE.USER_TAG))
                                .appendItem(createLogSwitchItem(LogConfigE.AD_LOAD))
                                .appendItem(createLogSwitchItem(LogConfigE.HIGH_ECPM))
                                .appendItem(createLogSwitchItem(LogConfigE.AD_SOURCE))
                                .appendItem(createLogSwitchItem(LogConfigE.NET_REQUEST))
                                .appendItem(createLogSwitchItem(LogConfigE.AD_STATIST_LOG))
                                .appendItem(createLogSwitchItem(LogConfigE.AD_STAT_UPLOAD_TAG))
                                .appendItem(createLogSwitchItem(LogConfigE.RECORD_AD_SHOW_COUNT))
                                .appendItem(createLogSwitchItem(LogConfigE.INNER_SENSORS_DATA))
                                .appendItem(createLogSwitchItem(LogConfigE.INSIDE_GUIDE))
                                .appendItem(createLogSwitchItem(LogConfigE.LOCK_SCREEN))
                                .appendItem(createLogSwitchItem(LogConfigE.WIND_CONTROL))
                                .appendItem(createLogSwitchItem(LogConfigE.PUSH))
                                .appendItem(createLogSwitchItem(LogConfigE.BEHAVIOR))
                                .appendItem(createLogSwitchItem(LogConfigE.PLUGIN))
                                .appendItem(createLogSwitchItem(LogConfigE.AD_LOADER_INTERCEPT))
                )
                .build();
    }
}
