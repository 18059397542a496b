/*
 * A central table of route strings used to address pages, dialogs, fragments and provider services
 * by name. Most entries are paths of the form /group/Name, whose first segment groups related
 * screens such as withdraw, setting, weather or main. One entry holds an app scheme and host
 * instead of a path. As interface fields they are implicitly public static final constants, so
 * their values are copied into each using class at build time, and changing one means rebuilding
 * every user.
 */
package unnamed;

/**
 * 所有路由path
 */
public interface RoutePaths {

    /**
     * The withdraw flow routes all share the /withdraw group.
     */
    String WITHDRAW_PAGE = "/withdraw/page";
    String WITHDRAW_DETAIL = "/withdraw/detail";
    String WITHDRAW_SUCCESS = "/withdraw/success";

    /**
     * Settings routes are split across groups: two live under /main and the rest under /setting.
     */
    String SETTING_PAGE = "/main/SettingPage";
    String WEATHER_NOTICE_ACTIVITY = "/setting/WeatherNoticeActivity";
    String ACCOUNT_AGREEMENT_ACTIVITY = "/setting/AccountAgreementActivity";
    String ACCOUNT_SECURITY_ACTIVITY = "/setting/AccountSecurityActivity";
    String ACCOUNT_LOGOUT_ACTIVITY = "/setting/AccountLogoutActivity";
    String ABOUT_US_ACTIVITY = "/setting/AboutUsActivity";
    String SETTING_ACTIVITY = "/setting/SettingActivity";
    String ABOUT_US_PAGE = "/main/AboutusPage";

    String INVITE_PAGE = "/main/invite";

    /**
     * Several routes sit under /fakepage, a group separate from the /calendar and /weather groups
     * that hold similar screens.
     */
    String CALENDAR_ACTIVITY = "/fakepage/CalendarActivity";

    String DAYS_FORECAST_ACTIVITY = "/fakepage/daysForecastActivity";

    /**
     * Three variants of the mine screen, each a separate route string under /mine.
     */
    String MINE_FRAGMENT = "/mine/MineFragment";
    String MINE_FRAGMENT_4_HELLO = "/mine/MineFragment4Hello";
    String MINE_FRAGMENT_AUDITING = "/mine/MineFragmentAudting";

    /**
     * The second permission route nests an extra segment (/permission/floatWindow/...), so not
     * every path has exactly two segments.
     */
    String FLOAT_WINDOW_GUIDE = "/permission/floatWindowGuide";
    String FLOAT_WINDOW_COIN_AWARD_DIALOG = "/permission/floatWindow/CoinAwardDialog";
    String PERMISSION_COIN_AWARD_DIALOG = "/permission/Dialog/CoinAwardDialog";

    String CALENDAR_FRAGMENT = "/calendar/CalendarFragment";
    String LIVE_CALENDAR_ACTIVITY = "/calendar/LiveCalendarActivity";
    String CALENDAR_DETAIL_ACTIVITY = "/calendar/CalendarDetailActivity";

    String LAUNCH_ACTIVITY = "/main/LaunchActivity";
    String COMPASS_PAGE = "/fakepage/CompassPage";
    String DEFAULT_DIALOG_FRAGMENT = "/weather/DefaultDialogFragment";
    String MAIN_PAGE = "/main/MainPage";
    String SIGN_PAGE = "/main/SignPage";
    String DAY_WEATHER_FRAGMENT = "/weather/DayWeatherFragment";

    /**
     * These activity routes are spread over several groups, including /activity, /weather,
     * /smartnotify, /charge and /cocos.
     */
    String JUMP_BOOST_ACTIVITY = "/activity/JumpBoostActivity";
    String AIR_QUALITY_ACTIVITY = "/weather/AirQualityActivity";
    String AIR_QUALITY_TOP_ACTIVITY = "/weather/AirQualityTopActivity";
    String WEATHER_REALTIME_ACTIVITY = "/weather/WeatherRealTimeActivity";
    String SMART_NOTIFY_ACTIVITY = "/smartnotify/SmartNotifyActivity";
    String CHARGE_ACTIVITY = "/charge/ChargeActivity";
    String COCOS_APP_ACTIVITY = "/cocos/AppActivity";

    String WALLPAPER_GUIDE = "/wallpaper/guide";


    /**
     * Login is split across groups: /account holds login and device selection, while /login holds
     * the activity.
     */
    String ACCOUNT_LOGIN = "/account/login";
    String ACCOUNT_SELECT_DEVICES = "/account/selectDevices";
    String LOGIN_ACTIVITY = "/login/LoginActivity";

    String SELECT_LOCATION_ACTIVITY = "/fakepage/selectLocationActivity";
    /**
     * Even this five-segment path still begins with the /weather group.
     */
    String CITY_MANAGER_FRAGMENT = "/weather/citymanager/fragment/CityManagerFragment";
    String CLEAN_ASSIST_ACTIVITY = "/activity/CleanAssistActivity";
    String CLEAN_ASSIST_FRAGMENT = "/fragment/CleanAssistFragment";
    /**
     * CITY_MANAGER_ACTIVITY2 and CITY_MANAGER_ACTIVITY differ only by the trailing digit in their
     * values.
     */
    String CITY_MANAGER_ACTIVITY2 = "/weather/CityManagerActivity2";
    String CITY_MANAGER_ACTIVITY = "/weather/CityManagerActivity";
    String CITY_SEARCH_ACTIVITY = "/weather/CitySearchActivity";
    String CITY_LOCATION_ACTIVITY = "/city/CityLocationActivity";
    String NOTIFY_PUSH_SWITCH_HOME_ACTIVITY = "/weather/NotifyPushSwitchHomeActivity";
    String NOTIFY_PUSH_SWITCH_ACTIVITY = "/weather/NotifyPushSwitchActivity";
    String JUNK_CLEAN_ACTIVITY = "/activity/JunkCleanActivity";
    String WEATHER_FRAGMENT = "/weather/WeatherFragment";
    String LAUNCH_AD_ACTIVITY = "/launch/LaunchAdActivity";
    String HEALTH_WEAR_CLOTH_FRAGMENT = "/health/HealthWearClothFragment";
    String HEALTH_WEAR_CLOTH_ACTIVITY = "/health/HealthWearClothActivity";
    /**
     * Like AD_PAGE_ACTIVITY, this path repeats the main segment, giving /main/main/....
     */
    String START_UP_ACTIVITY = "/main/main/StartUpActivity";
    String CITY_WARNING_FRAGMENT = "/city/CityWarningFragment";
    String WEATHER_15_DAY_FRAGMENT = "/weather/fragment/Weather15DayFragment";

    String WEATHER_15_DAY_ACTIVITY = "/weather/Weather15DayActivity";
    String CITY_WEATHER_FRAGMENT = "/weather/CityWeatherFragment";

    String SHOW_COUNTDOWN_DIALOG_ACTIVITY = "/main/Dialog/ShowCountdownDialogActivity";
    String THERMOMETER_ACTIVITY = "/health/ThermometerActivity";
    String SMART_NOTIFY_FRAGMENT = "/smartnotify/SmartNotifyFragment";
    String SPIRIT_PAGE = "/fakepage/SpiritPage";
    String CLASSIFY_FRAGMENT = "/fake_mall/ClassifyFragment";

    /**
     * The business, debug, charge, rain, web, share and video routes each keep their own first
     * segment.
     */
    String SCENE_AD_LAUNCH = "/business/scenead/SceneADLaunch";
    String DEBUG_SWITCH_ENVIRONMENT = "/debug/switchEnvironment";
    String DEBUG_SETTING_INFO_PAGE = "/debug/settingInfoPage";
    String CHARGE_REMINDER = "/charge/reminder";
    String RAIN_PACKET = "/rain/packet";
    String CHARGE_REWARD = "/charge/reward";
    String POWER_SAVE_ACTIVITY = "/activity/PowerSaveActivity";
    String RAIN_COIN_AWARD_DIALOG = "/rain/Dialog/CoinAwardDialog";
    String COMMON_WEBVIEW_ACTIVITY = "/web/CommonWebViewActivity";
    String COMMON_DIALOG_WEBVIEW_ACTIVITY = "/web/CommonDialogWebViewActivity";
    String COMMON_EXTERNAL_WEBVIEW_ACTIVITY = "/web/CommonExternalWebViewActivity";
    String SHARE_ACTIVITY = "/business/share/ShareActivity";
    String KS_VIDEO_ACTIVITY = "/video/KsVideoActivity";
    String KS_VIDEO_FRAGMENT = "/video/KsVideoFragment";


    /**
     * Not a path but a scheme and host; it is the only constant here without a leading slash.
     */
    String APP_DEEP_LINK_SCHEME = "appscheme://app.example";

    /**
     * Main-module dialogs share /main/Dialog. The name CoinAwardDialog also appears under
     * /permission and /rain, so only the full path tells these routes apart.
     */
    String MAIN_COIN_AWARD_DIALOG = "/main/Dialog/CoinAwardDialog";
    /**
     * Provider services follow the /group/provider/Name form, as WEATHER_PROVIDER_SERVICE and
     * PUSH_PROVIDER_SERVICE below also do.
     */
    String MAIN_PROVIDER_SERVICE = "/main/provider/MainProviderService";
    
    String SIGN_AWARD_DIALOG = "/main/Dialog/SignAwardDialog";

    String SIGN_IN_DIALOG = "/main/Dialog/SignInDialog";
    String SIGN_IN_RESULT_DIALOG = "/main/Dialog/SignInResultDialog";
    String PANDA_SIGN_IN_RESULT_DIALOG = "/main/Dialog/PandaSignInResultDialog";

    String SHOW_STEP_REWARD_DIALOG_ACTIVITY = "/main/Dialog/ShowStepRewardDialogActivity";

    String MINE_WITHDRAW_DIALOG_ACTIVITY = "/main/Dialog/MineWithdrawDialogActivity";
    String WHEEL_TIP_DIALOG_ACTIVITY = "/main/Dialog/WheelTipDialogActivity";

    String WEATHER_PROVIDER_SERVICE = "/weather/provider/WeatherProviderService";

    String PUSH_PROVIDER_SERVICE = "/push/provider/PushProviderService";
    String MESSAGE_CENTER_ACTIVITY = "/push/activity/MessageCenterActivity";

    String AD_PAGE_ACTIVITY = "/main/main/AdPageActivity";

    String VIDEO_DIALOG_PAGE = "/main/Dialog/VideoDialogPage";

    String GUIDE_REWARD_START_DIALOG = "/main/Dialog/GuideRewardStartDialog";

    String GUIDE_SHOW_REWARD_DIALOG = "/main/Dialog/GuideShowRewardDialog";
    String AUTO_OPEN_AD_DIALOG = "/main/Dialog/AutoOpenAdDialog";
    String NEW_USER_VIDEO_REWARD_DIALOG = "/main/Dialog/NewUserVideoRewardDialog";


    String GUIDE_TIP_REWARD_DIALOG = "/main/Dialog/GuideTipRewardDialog";

    /**
     * These two join the three /web activity routes above under the same /web group.
     */
    String COMMON_WEBVIEW_PAGE = "/web/CommonWebViewPage";

    String WEB_COMMON_WEBVIEW_FRAGMENT = "/web/CommonWebViewFragment";
}
