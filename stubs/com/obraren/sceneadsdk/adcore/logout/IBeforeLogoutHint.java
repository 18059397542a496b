// Stand-in for the ad SDK's hook run before an account is deregistered.
package com.obraren.sceneadsdk.adcore.logout;

public interface IBeforeLogoutHint {
    void run();
}
