/*
 * Implements IComponentService as a stub in which every method does nothing: init and setters
 * discard their arguments, boolean queries return false and object getters return null. A caller
 * holding it sees a service that is never initialized, never in test mode and has every switch
 * off, and nothing set through it can be read back.
 */
package unnamed;

import android.app.Application;

import com.tt.union.IComponentService;

public class NoOpComponentService implements IComponentService {

    /**
     * Both init overloads ignore their arguments, so isInitialized stays false after either.
     */
    @Override
    public void init(Application application, String version, String subVersion, String gitHash, boolean isDebug, int isCPUABIlowerthanV7) {

    }

    @Override
    public void init(Application application, String appKey, String appId, boolean encryptKey, int screenOrientationStyle) {

    }

    /**
     * Returns null rather than the application passed to init, so callers must handle null.
     */
    @Override
    public Application getApplication() {
        return null;
    }

    @Override
    public String getVersion() {
        return null;
    }

    /**
     * No callbacks are registered on the application.
     */
    @Override
    public void registerCallbacks(Application application) {

    }

    @Override
    public boolean isOAEnabled() {
        return false;
    }

    /**
     * Discarded; isOAEnabled keeps returning false.
     */
    @Override
    public void setOAEnabled(boolean OATitle) {

    }

    @Override
    public boolean canWriteLogFile() {
        return false;
    }

    @Override
    public void setWriteLogFile(boolean writeLogFile) {

    }

    @Override
    public boolean isLogcatEnabled() {
        return false;
    }

    @Override
    public void setLogcatEnabled(boolean logcatEnabled) {

    }

    @Override
    public void setRandomUrlEnable(boolean RandomUrlEnable) {

    }

    /**
     * The id is dropped, so getContentId returns null even right after this call.
     */
    @Override
    public void setContentId(String contentId) {
    }

    @Override
    public String getContentId() {
        return null;
    }

    /**
     * No configuration request is made, and requestConfigForce likewise ignores its flag.
     */
    @Override
    public void requestConfigBySceneSdk() {

    }

    @Override
    public void requestConfigForce(int isBackPress) {

    }

    @Override
    public boolean isIsHalfTimes() {
        return false;
    }

    @Override
    public void setUnlockOldStyle(boolean isUnlockOldStyle) {

    }

    @Override
    public void setIsHalfTimes(boolean isHalfTimes) {

    }

    @Override
    public boolean isDoubleDelayInitTime() {
        return false;
    }

    @Override
    public void setIsDoubleDelayInitTime(boolean isDoubleDelayInitTime) {

    }

    /**
     * Each is-flag query in this class returns false, so the features they gate read as disabled.
     */
    @Override
    public boolean isSysShowFlowAD() {
        return false;
    }

    @Override
    public void setSysShowFlowAD(boolean isSysShowFlowAD) {

    }

    @Override
    public boolean isNewSceneOSEnable() {
        return false;
    }

    @Override
    public void setNewSceneOSEnable(boolean isNewSceneOSEnable) {
    }

    /**
     * Handlers passed to this and the other handler setters are not stored or called.
     */
    @Override
    public void setTestHandler(ITestHandler testHandler) {

    }

    @Override
    public void setShownCountHandler(IShownCountHandler shownCountHandler) {

    }

    @Override
    public void setTimeTaskHandler(ITimeTaskHandler timeTaskHandler) {

    }

    /**
     * Test mode is fixed off; updateTestMode changes nothing.
     */
    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public void updateTestMode(boolean isTest) {

    }

    /**
     * Always false, matching the init overloads that record nothing.
     */
    @Override
    public boolean isInitialized() {
        return false;
    }

    @Override
    public void testPageResultReport() {

    }

    @Override
    public void useCustomLockScreenStyle() {

    }

    @Override
    public void setForegroundEnable(boolean ForegroundEnable) {

    }

    @Override
    public void setIsInstallGuideEnable(boolean isEnable) {

    }

    @Override
    public boolean isSysShowSplashAd() {
        return false;
    }

    @Override
    public void setSysShowSplashAd(boolean isSysShowSplashAd) {

    }

    @Override
    public boolean isSysCloseOldStyle() {
        return false;
    }

    @Override
    public void setSysCloseOldStyle(boolean isCloseOldStyle) {

    }

    @Override
    public boolean isDoubleIntervalWhenWallpaperServiceAlive() {
        return false;
    }

    @Override
    public void setIsDoubleIntervalWhenWallpaperServiceAlive(boolean isDoubleTime) {

    }

    /**
     * The name is dropped; getWallpaperServiceName returns null.
     */
    @Override
    public void setWallpaperServiceName(String wallpaperServiceName) {

    }

    @Override
    public String getWallpaperServiceName() {
        return null;
    }

    @Override
    public void setAutoStartHandler(IAutoStartHandler autoStartHandler) {

    }
}
