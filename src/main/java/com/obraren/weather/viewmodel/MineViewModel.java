/*
 * Supplies the mine and calendar pages with floating-coin data through LiveData. loadFloatingCoins
 * asks WeatherRepository and posts either the result or null. Observers must therefore treat null
 * as a failed load. unreadCount is only exposed by this class.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.FloatingCoinBean;

import unnamed.WeatherRepository;

/**
 * 我的/日历领取福利：浮动金币与未领取数
 */
public class MineViewModel extends AndroidViewModel {

    private final MutableLiveData<FloatingCoinBean> floatingCoinsEvent = new MutableLiveData<>();

    private final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();

    public MineViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<FloatingCoinBean> getFloatingCoinsEvent() {
        return floatingCoinsEvent;
    }

    public MutableLiveData<Integer> getUnreadCount() {
        return unreadCount;
    }

    public void loadFloatingCoins() {
        WeatherRepository.getInstance().getFloatingCoin(new IResponse<FloatingCoinBean>() {
            @Override
            public void onSuccess(FloatingCoinBean result) {
                // postValue can be called from any thread and delivers on the main thread; if two
                // posts arrive before delivery, observers see only the later one.
                floatingCoinsEvent.postValue(result);
            }

            @Override
            public void onFailure(String code, String msg) {
                // null marks failure; code and msg are dropped.
                floatingCoinsEvent.postValue(null);
            }
        });
    }
}
