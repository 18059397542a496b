/*
 * Implements FunctionWakeup by delegation. isMob reads MobAppActiveListener's static state, while
 * Umeng checks, listener registration and the FunctionUm lookup go to one UmengWakeup instance.
 * getType returns null.
 */
package unnamed;

import com.obraren.sceneadsdk.base.services.function.FunctionUm;
import com.obraren.sceneadsdk.base.services.function.FunctionWakeup;
import com.obraren.sceneadsdk.keeplive.MobAppActiveListener;

public final class WakeupService extends BaseFunction implements FunctionWakeup {
    private final UmengWakeup umengWakeup = new UmengWakeup();
    private final WakeupSwitch wakeupSwitch = new WakeupSwitch();

    @Override
    public boolean isMob() {
        return MobAppActiveListener.isActiveByMob();
    }

    @Override
    public boolean isUMeng() {
        return this.umengWakeup.isWakeup();
    }

    @Override
    public void registerWakeupListener() {
        this.umengWakeup.registerWakeupListener();
    }

    @Override
    public void setEnable(boolean enable) {
        // The same flag goes to the switch first and then to the Umeng wakeup, keeping both in
        // step.
        this.wakeupSwitch.setEnable(enable);
        this.umengWakeup.setEnable(enable);
    }

    @Override
    public String getType() {
        return null;
    }

    public FunctionUm getUmeng() {
        return this.umengWakeup.getUmeng();
    }
}
