// Stand-in for the ad SDK's answer to the install-attribution ("nature channel") check.
package com.obraren.sceneadsdk.deviceActivate;

public class PrejudgeNatureBean {
    public int code;
    public String activityChannel;
    public boolean isNatureChannel;
}
