/*
 * Decides when interaction ads may show, and looks up their settings. shouldShowInteractionAd
 * keeps per-type and daily counters in PrefsFacade, so every call changes stored state and should
 * be made once per play. getInteractionAdConfig reads the cached ad config, storing a default one
 * on first use. It searches the scene section and then the "common" section, in each trying the
 * position key and then "default".
 */
package unnamed;

import com.cmcm.cmgame.gamedata.bean.CmGameAdConfig;
import com.cmcm.cmgame.gamedata.bean.InteractionAd;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class GameAdHelper {

    /**
     * Holds the time of the previous isPlayedToday call, in epoch milliseconds; 0 means none was
     * recorded yet.
     */
    private static final String KEY_LAST_PLAY_GAME_TIME = "key_last_play_game_";

    /**
     * Counts same-day plays since the last ad or day change; it is reset to 0 when an ad is due or
     * a new day starts.
     */
    private static final String KEY_TODAY_PLAY_GAME_NUM = "key_today_play_game_num_";

    /**
     * Suffixed with the ad type: how many early plays of that type have been skipped so far.
     */
    private static final String KEY_FIRST_PLAY_NUM_ = "key_first_play_num_";

    /**
     * Suffixed with the ad type: set once the first ad after the skipped early plays has been
     * allowed.
     */
    private static final String KEY_FIRST_PLAY_FIRST_ = "key_first_play_first_";


    /**
     * A null event name is sent as an empty string; with no reporter registered, the event is
     * dropped without error.
     */
    public static void reportEvent(String what,int arg1, int arg2){
        EventReporter reporter = AppContextHolder.getEventReporter();
        String helper = "";
        if (what != null) {
            helper = what;
        }
        if (reporter != null) {
            reporter.onEvent(helper, arg1,arg2);
        }
    }

    /**
     * On a cache miss, the default config is stored and then read back from the cache, so callers
     * always get whatever the cache holds after setAdConfig.
     */
    public static CmGameAdConfig getAdConfigOrDefault(){
        if (GameConfigCache.getAdConfig() != null) {
            return GameConfigCache.getAdConfig();
        }
        final CmGameAdConfig defaultAdConfig = DefaultAdConfigProvider.getDefaultAdConfig();
        GameConfigCache.setAdConfig(defaultAdConfig);
        return GameConfigCache.getAdConfig();
    }

    /**
     * Reads and then overwrites the stored time, so every call records now as the last play.
     * Returns false on the first call ever (stored value 0) and when the previous call fell on
     * another calendar day.
     */
    private static boolean isPlayedToday() {
        long lastPlayTime = PrefsFacade.getLong(KEY_LAST_PLAY_GAME_TIME, 0);
        PrefsFacade.putLong(KEY_LAST_PLAY_GAME_TIME, System.currentTimeMillis());
        if (lastPlayTime == 0) {
            return false;
        }
        boolean isSameDay = isSameDay(lastPlayTime);

        return isSameDay;
    }

    private static int getTodayPlayGameNum(){
        int num = PrefsFacade.getInt(KEY_TODAY_PLAY_GAME_NUM, 0);
        return num;
    }

    private static int getFirstPlayNum(String type){
        int num = PrefsFacade.getInt(KEY_FIRST_PLAY_NUM_ + type, 0);
        return num;
    }

    /**
     * Call order matters because each call updates stored counters. Example with firstPlayNum 2
     * and dailyNum 3 on fresh storage: calls one and two return false while the type counter goes
     * from 0 to 2. Call three returns true and sets the type flag. Call four finds no stored play
     * time, records one, resets the daily counter and returns false. Calls five to seven on the
     * same day return false as the counter goes from 0 to 3. Call eight returns true and resets it
     * to 0.
     */
    public static boolean shouldShowInteractionAd(String type, int firstPlayNum, int dailyNum){

        // Grows only while below firstPlayNum; after that the value stays fixed, since no other
        // branch writes this key.
        int num = getFirstPlayNum(type);
        if (num < firstPlayNum){
            PrefsFacade.putInt(KEY_FIRST_PLAY_NUM_+type,num + 1);
            return false;
        } else {
            // The flag is never cleared, so this true comes once per type.
            if (!PrefsFacade.getBoolean(KEY_FIRST_PLAY_FIRST_+type, false)){
                PrefsFacade.putBoolean(KEY_FIRST_PLAY_FIRST_+type, true);
                return true;
            }
        }

        // Only calls that pass the early-play branches reach this point, so only they record a
        // play time. A new day resets the counter and returns false, so the first counted play of
        // any day never shows an ad.
        if (isPlayedToday()){
            int num1 = getTodayPlayGameNum();
            // Stored before the comparison, so num1 is the count before this call; with dailyNum
            // 3, the values 0, 1 and 2 return false.
            PrefsFacade.putInt(KEY_TODAY_PLAY_GAME_NUM, num1 +1);
            if (num1 < dailyNum){
                return false;
            } else {
                PrefsFacade.putInt(KEY_TODAY_PLAY_GAME_NUM, 0);
                return true;
            }
        } else {
            PrefsFacade.putInt(KEY_TODAY_PLAY_GAME_NUM, 0);
            return false;
        }
    }

    /**
     * Compares year, month and day of month in the default time zone via Calendar.getInstance;
     * time of day is ignored.
     */
    public static boolean isSameDay(long timeInterval){
        Date date1 = new Date(timeInterval);
        Calendar cur = Calendar.getInstance();
        cur.setTime(new Date());
        Calendar oth = Calendar.getInstance();
        oth.setTime(date1);
        boolean isSameDay = cur.get(Calendar.YEAR) == oth.get(Calendar.YEAR)
                && cur.get(Calendar.MONTH) == oth.get(Calendar.MONTH)
                && cur.get(Calendar.DAY_OF_MONTH) == oth.get(Calendar.DAY_OF_MONTH);
        return isSameDay;
    }

    /**
     * Lookup order: scene entry for posKey, scene "default", common entry for posKey, common
     * "default", then defaultValue. A posKey entry answers only the types it lists; other types
     * fall through to "default" in the same section. The scene section has no
     * loading_ad_countdown_time branch, so that type is found only in "common".
     */
    public static Object getInteractionAdConfig(String posKey, String type, Object defaultValue){

        CmGameAdConfig adConfig = GameAdHelper.getAdConfigOrDefault();
        if (adConfig!= null && adConfig.getAdConfig() != null){
            // The scene section key comes from AppContextHolder, so the same posKey can resolve
            // differently depending on that key.
            String sceneName = AppContextHolder.getAdConfigKey();
            Map<String, Map<String, InteractionAd>> stringMapMap = adConfig.getAdConfig().get(sceneName);
            Map<String, InteractionAd> map = null;
            InteractionAd interactionAd = null;
            InteractionAd defaultInteractionAd = null;
            if (stringMapMap != null){
                map = stringMapMap.get("interactionADConfig");
                if (map != null){
                    interactionAd = map.get(posKey);
                    if (interactionAd != null){
                        if ("interaction_ad_probability".equals(type)){
                            return interactionAd.getProbability();
                        } else if ("firstinteractiondelay".equals(type)){
                            return interactionAd.getFirstinteractiondelay();
                        } else if ("dailydelay".equals(type)){
                            return interactionAd.getDailydelay();
                        } else if ("show_native_banner".equals(type)){
                            return interactionAd.getShowNativeBanner();
                        } else if ("show_express_banner".equals(type)){
                            return interactionAd.getShowExpressBanner();
                        }
                    }
                    // Also reached when posKey exists but type has no branch there, such as
                    // "game_list_ad_switch", which only the default entries answer.
                    defaultInteractionAd = map.get("default");
                    if (defaultInteractionAd != null){
                        if ("interaction_ad_probability".equals(type)){
                            return defaultInteractionAd.getProbability();
                        } else if ("firstinteractiondelay".equals(type)){
                            return defaultInteractionAd.getFirstinteractiondelay();
                        } else if ("dailydelay".equals(type)){
                            return defaultInteractionAd.getDailydelay();
                        }
                        else if ("show_native_banner".equals(type)){
                            return defaultInteractionAd.getShowNativeBanner();
                        }else if ("show_express_banner".equals(type)){
                            return defaultInteractionAd.getShowExpressBanner();
                        } else if ("game_list_ad_switch".equals(type)) {
                            return defaultInteractionAd.getGameListAdSwitch();
                        } else if ("all_use_x5".equals(type)) {
                            return defaultInteractionAd.getAllUseX5();
                        } else if ("game_list_interad_switch".equals(type)) {
                            return defaultInteractionAd.getGameListInteradSwitch();
                        } else if ("game_start_interad_switch".equals(type)) {
                            return defaultInteractionAd.getGameStartInteradSwitch();
                        } else if ("game_end_feed_ad_switch".equals(type)) {
                            return defaultInteractionAd.getGameEndFeedAdSwitch();
                        } else if ("loading_cardad_switch".equals(type)) {
                            return defaultInteractionAd.getLoadingCardADSwitch();
                        }
                    }
                }
            }
            // Searched when the scene section is absent or none of its entries answered this type.
            Map<String, Map<String, InteractionAd>> commonMapMap = adConfig.getAdConfig().get("common");
            if (commonMapMap != null){
                map = commonMapMap.get("interactionADConfig");
                if (map != null){
                    interactionAd = map.get(posKey);
                    if (interactionAd != null){
                        if ("interaction_ad_probability".equals(type)){
                            return interactionAd.getProbability();
                        } else if ("firstinteractiondelay".equals(type)){
                            return interactionAd.getFirstinteractiondelay();
                        } else if ("dailydelay".equals(type)){
                            return interactionAd.getDailydelay();
                        } else if ("loading_ad_countdown_time".equals(type)){
                            return interactionAd.getLoadingAdCountDownTime();
                        } else if ("show_native_banner".equals(type)){
                            return interactionAd.getShowNativeBanner();
                        } else if ("show_express_banner".equals(type)){
                            return interactionAd.getShowExpressBanner();
                        }
                    }
                    defaultInteractionAd = map.get("default");
                    if (defaultInteractionAd != null){
                        if ("interaction_ad_probability".equals(type)){
                            return defaultInteractionAd.getProbability();
                        } else if ("firstinteractiondelay".equals(type)){
                            return defaultInteractionAd.getFirstinteractiondelay();
                        } else if ("dailydelay".equals(type)){
                            return defaultInteractionAd.getDailydelay();
                        } else if ("loading_ad_countdown_time".equals(type)){
                            return defaultInteractionAd.getLoadingAdCountDownTime();
                        }
                        else if ("show_native_banner".equals(type)){
                            return defaultInteractionAd.getShowNativeBanner();
                        }else if ("show_express_banner".equals(type)){
                            return defaultInteractionAd.getShowExpressBanner();
                        } else if ("game_list_ad_switch".equals(type)) {
                            return defaultInteractionAd.getGameListAdSwitch();
                        } else if ("all_use_x5".equals(type)) {
                            return defaultInteractionAd.getAllUseX5();
                        } else if ("game_list_interad_switch".equals(type)) {
                            return defaultInteractionAd.getGameListInteradSwitch();
                        } else if ("game_start_interad_switch".equals(type)) {
                            return defaultInteractionAd.getGameStartInteradSwitch();
                        } else if ("game_end_feed_ad_switch".equals(type)) {
                            return defaultInteractionAd.getGameEndFeedAdSwitch();
                        } else if ("loading_cardad_switch".equals(type)) {
                            return defaultInteractionAd.getLoadingCardADSwitch();
                        }
                    }
                }
            }
        }
        // Also returned when the config or its outer map is null, or when no entry in either
        // section answers the type.
        return defaultValue;
    }

}
