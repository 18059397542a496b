/*
 * Builds and sends "gamemoneysdk_sdk_game_main" events through BaseEventBuilder's put and report
 * methods. The constructor fills every field with a neutral default, plus the SDK version and
 * config version. Each report method then overwrites some fields and calls report. Fields are not
 * reset between reports on one instance, so values set by one call, such as page or theme, carry
 * into the next unless overwritten.
 */
package unnamed;

import android.util.Log;

import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;

import java.util.List;

public class GameMainReporter extends BaseEventBuilder {

    public GameMainReporter() {
        super("gamemoneysdk_sdk_game_main");
        initDefaults();
    }

    /**
     * 用英文逗号连接
     */
    public static String joinWithComma(List<String> list){
        // A null or empty list gives an empty string, a single element is returned without a
        // comma, and null elements are appended as "null".
        if (list == null || list.size() == 0){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            // The first element is detected by builder length, so a leading empty string adds no
            // comma: ["", "a"] yields "a".
            if (sb.length() != 0){
                sb.append(",");
            }
            sb.append(s);
        }
        return sb.toString();
    }

    private GameMainReporter setGameName(String gamename) {
        putString("gamename", gamename);
        return this;
    }

    private GameMainReporter setTypeName(String typeName) {
        putString("type_name", typeName);
        return this;
    }

    private GameMainReporter setThemeName(String themeName) {
        putString("theme_name", themeName);
        return this;
    }

    /**
     * Coordinates are stored as short, and the int-taking report methods cast, so values beyond
     * 32767 wrap; for example, 40000 becomes -25536.
     */
    private GameMainReporter setX(short x) {
        putShort("x", x);
        return this;
    }

    private GameMainReporter setY(short y) {
        putShort("y", y);
        return this;
    }

    private GameMainReporter setThemeStyle(int themeStyle) {
        putInt("theme_style", themeStyle);
        return this;
    }

    private GameMainReporter setAction(int action) {
        putInt("action", action);
        return this;
    }

    private GameMainReporter setGameState(int gameState) {
        putInt("game_state", gameState);
        return this;
    }

    private GameMainReporter setTab(String tab) {
        putString("tab", tab);
        return this;
    }

    private void initDefaults() {
        setGameName("");
        setTab("");
        setAction(0);
        setX((short) 0);
        setY((short) 0);
        setGameType("");
        // Set only here; reportGamePosition overwrites it with an empty string, which then stays
        // for later reports on this instance.
        setSdkVersion(MiniGameSdk.getSdkVersion());
        setTypeName("");
        setThemeName("");
        setThemeStyle(0);
        setGameState(0);
        setPage(0);
        setMainStyle(0);
        setBanner("");

        // config_ver holds the cached tab config's order version, or "0" when no tab config is
        // cached yet.
        final CmGameClassifyTabsInfo config = GameConfigCache.getClassifyTabsInfo();
        if (config != null) {
            setConfigVersion(Integer.toString(config.getOrderVersion()));
        } else {
            setConfigVersion("0");
        }
    }

    public void reportTabAction(String tab, int action) {
        Log.d("gamemoneysdk_game_main", "tab=" + tab + ", action=" + action);
        // Only tab and action change; every other field keeps its default or its value from an
        // earlier report.
        setTab(tab).setAction(action).report();
    }

    public GameMainReporter setConfigVersion(String configVersion) {
        putString("config_ver", configVersion);
        return this;
    }

    public void reportGameClick(int mainStyle, String gamename, int x, int y, String gameType,
                         String themeName, int themeStyle, int page) {
        // A click is action 2 with game state 2; reportGameLoad uses the same action with state 1.
        setAction(2);
        setGameState(2);
        setMainStyle(mainStyle);
        setGameName(gamename)
                .setX((short) x)
                .setY((short) y)
                .setGameType(gameType)
                .setThemeName(themeName)
                .setThemeStyle(themeStyle)
                .setPage(page)
                .report();
    }

    public void reportGamePosition(String gamename, String gameType, int action, short x, short y, int mainStyle) {
        Log.d("gamemoneysdk_game_main", "gameName=" + gamename +", x=" + x + ", y=" + y);
        // Any Exception from building or sending is swallowed here, unlike in the other report
        // methods.
        try {
            setGameName(gamename)
                    .setAction(action)
                    .setX(x)
                    .setY(y)
                    .setSdkVersion("")
                    .setGameType(gameType)
                    .setMainStyle(mainStyle)
                    .report();
        } catch (Exception e) { }
    }

    public GameMainReporter setBanner(String banner) {
        putString("banner", banner);
        return this;
    }

    public GameMainReporter setPage(int page) {
        putInt("page", page);
        return this;
    }

    public GameMainReporter setMainStyle(int mainStyle) {
        putInt("main_style", mainStyle);
        return this;
    }

    public void reportGameExit(String gamename, int x, int y, String gameType, String theme_name, int theme_style, int gameState, int style, int page){
        // Exit is action 6; unlike click and load, the game state comes from the caller.
        setAction(6);
        setGameName(gamename)
                .setX((short) x)
                .setY((short) y)
                .setGameType(gameType)
                .setThemeName(theme_name)
                .setThemeStyle(theme_style)
                .setGameState(gameState)
                .setMainStyle(style)
                .setPage(page)
                .report();
    }

    public GameMainReporter setGameType(String gameType) {
        putString("game_type", gameType);
        return this;
    }

    public GameMainReporter setSdkVersion(String sdkVersion) {
        putString("sdk_ver", sdkVersion);
        return this;
    }

    public void reportGameLoad(int mainStyle, String gamename, int x, int y, String gameType) {
        setAction(2);
        setGameState(1);
        setMainStyle(mainStyle);
        setGameName(gamename)
                .setX((short) x)
                .setY((short) y)
                .setGameType(gameType)
                .report();
    }
}
