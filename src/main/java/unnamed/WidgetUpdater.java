package unnamed;

import com.obraren.weather.appwidgets.WeatherWidgetProvider4x1;

/**
 * Redraws the home-screen weather widget from the weather summary saved in the preferences.
 */
public class WidgetUpdater {

    private static final WidgetUpdater instance = new WidgetUpdater();

    public static WidgetUpdater getInstance() {
        return instance;
    }

    public void refresh() {
        WeatherWidgetProvider4x1.updateWidget(AppContextHolder2.getInstance().getContext());
    }
}
