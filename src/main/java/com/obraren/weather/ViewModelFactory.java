/*
 * Creates ViewModels for the app by matching the requested class against a fixed list of
 * constructors. Every model except WeatherViewModel receives the Application. One shared instance
 * is built lazily with double-checked locking. clearInstance drops it, so the next getInstance
 * builds a new one.
 */
package com.obraren.weather;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obraren.calendar.viewmodel.CalendarDetailViewModel;
import com.obraren.calendar.viewmodel.CalendarViewModel;
import com.elravo.toolpage.model.WeatherViewModel;
import com.obraren.weather.viewmodel.CityLocationViewModel;
import com.obraren.weather.viewmodel.CityManagerViewModel;
import com.obraren.weather.viewmodel.CitySearchViewModel;
import com.obraren.weather.viewmodel.CityWeatherViewModel;
import com.obraren.weather.viewmodel.MainViewModel;
import com.obraren.weather.viewmodel.MineViewModel;
import com.obraren.weather.viewmodel.SettingViewModel;

import unnamed.StringDecoder;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * volatile makes other threads see a fully built instance under double-checked locking. The
     * field holds an Application, which is why the lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory instance;
    private final Application application;

    private ViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * The argument matters only on the first call. Later calls return the existing instance even
     * when a different Application is passed.
     */
    public static ViewModelFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (ViewModelFactory.class) {
                if (instance == null) {
                    instance = new ViewModelFactory(application);
                }
            }
        }
        return instance;
    }

    @VisibleForTesting
    public static void clearInstance() {
        instance = null;
    }

    /**
     * Checks run top to bottom and the first match wins. isAssignableFrom is true when modelClass
     * is the listed class or one of its supertypes. For example, asking for ViewModel.class itself
     * returns a CitySearchViewModel. An unlisted class throws IllegalArgumentException with the
     * class name appended to the message.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(CitySearchViewModel.class)) {
            return (T) new CitySearchViewModel(application);
        } else if (modelClass.isAssignableFrom(CityManagerViewModel.class)) {
            return (T) new CityManagerViewModel(application);
        } else if (modelClass.isAssignableFrom(CalendarViewModel.class)) {
            return (T) new CalendarViewModel(application);
        } else if (modelClass.isAssignableFrom(CityWeatherViewModel.class)) {
            return (T) new CityWeatherViewModel(application);
        } else if (modelClass.isAssignableFrom(WeatherViewModel.class)) {
            // The only branch whose constructor takes no Application.
            return (T) new WeatherViewModel();
        } else if (modelClass.isAssignableFrom(CalendarDetailViewModel.class)) {
            return (T) new CalendarDetailViewModel(application);
        } else if (modelClass.isAssignableFrom(CityLocationViewModel.class)) {
            return (T) new CityLocationViewModel(application);
        } else if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(application);
        } else if (modelClass.isAssignableFrom(MineViewModel.class)) {
            return (T) new MineViewModel(application);
        } else if (modelClass.isAssignableFrom(SettingViewModel.class)) {
            return (T) new SettingViewModel(application);
        } else {
            throw new IllegalArgumentException(StringDecoder
                    .decode("")
                    + modelClass.getName());
        }
    }
}
