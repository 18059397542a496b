/*
 * Sends the three push switch values of a PushSwitchBean to the server in one WeatherApi call.
 * Both outcomes are only logged. Nothing is returned or exposed as LiveData, so the page gets no
 * word on whether the save succeeded.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.PushSwitchBean;

import unnamed.DebugLog;
import unnamed.WeatherApi;

/**
 * Settings page: sends the push switches (weather, calendar, holiday) to the server.
 */
public class SettingViewModel extends AndroidViewModel {

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void updatePushSwitch(PushSwitchBean bean) {
        // bean must be non-null, since its fields are read directly.
        WeatherApi.getInstance().getStringByThreeIds(bean.weatherNotify, bean.calenderNotify, bean.holidayCountdownNotify,
                new IResponse<String>() {
                    @Override
                    public void onSuccess(String result) {
                        DebugLog.log("SettingViewModel", "push switches saved " + result);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failed save is only logged, with no retry.
                        DebugLog.log("SettingViewModel", "push switches not saved " + code + " " + msg);
                    }
                });
    }
}
