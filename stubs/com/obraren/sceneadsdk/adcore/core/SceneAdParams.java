// Stand-in for the ad SDK's start-up parameters. The builder's method names are the ones the app calls;
// each keeps its value under that name. The members the app reads back are typed.
package com.obraren.sceneadsdk.adcore.core;

import com.obraren.sceneadsdk.adcore.logout.IBeforeLogoutHint;

import java.util.HashMap;
import java.util.Map;

import unnamed.PrivacyCallback;
import unnamed.SceneAdSdk;

public class SceneAdParams {
    private final Map<String, Object> options;
    private SceneAdSdk.ActionCallback requestXmossHandler;
    private PrivacyCallback privacyPolicyListener;
    private boolean needKeeplive;

    /** Supplies the device information the SDK sends with its requests. */
    public interface DeviceInfoProvider {
        Object getDeviceInfo();
    }

    private SceneAdParams(Builder builder) {
        options = new HashMap<>(builder.options);
    }

    public static Builder builder() {
        return new Builder();
    }

    public SceneAdSdk.ActionCallback getRequestXmossHandler() {
        return requestXmossHandler;
    }

    public void setRequestXmossHandler(SceneAdSdk.ActionCallback handler) {
        requestXmossHandler = handler;
    }

    public PrivacyCallback getPrivacyPolicyListener() {
        return privacyPolicyListener;
    }

    public void setPrivacyPolicyListener(PrivacyCallback listener) {
        privacyPolicyListener = listener;
    }

    public void setNeedKeeplive(boolean needKeeplive) {
        this.needKeeplive = needKeeplive;
    }

    public static class Builder {
        private final Map<String, Object> options = new HashMap<>();

        private Builder put(String name, Object value) {
            options.put(name, value);
            return this;
        }

        public Builder ច(boolean value) { return put("ច", value); }
        public Builder ݍ(int value) { return put("ݍ", value); }
        public Builder Ỿ(String value) { return put("Ỿ", value); }
        public Builder ࠑ(String value) { return put("ࠑ", value); }
        public Builder Չ(String value) { return put("Չ", value); }
        public Builder ᙨ(String value) { return put("ᙨ", value); }
        public Builder ᦠ(String value) { return put("ᦠ", value); }
        public Builder ྈ(String value) { return put("ྈ", value); }
        public Builder ᜧ(String value) { return put("ᜧ", value); }
        public Builder ᄟ(String value) { return put("ᄟ", value); }
        public Builder ڝ(String value) { return put("ڝ", value); }
        public Builder ڪ(int value) { return put("ڪ", value); }
        public Builder ᝰ(String value) { return put("ᝰ", value); }
        public Builder ᗴ(String value) { return put("ᗴ", value); }
        public Builder ኜ(String value) { return put("ኜ", value); }
        public Builder හ(String value) { return put("හ", value); }
        public Builder ஊ(String value) { return put("ஊ", value); }
        public Builder ẵ(String value) { return put("ẵ", value); }
        public Builder ὸ(String value) { return put("ὸ", value); }
        public Builder ṽ(DeviceInfoProvider value) { return put("ṽ", value); }
        public Builder ⲏ(boolean value) { return put("ⲏ", value); }
        public Builder ᰀ(String value) { return put("ᰀ", value); }
        public Builder ཐ(String value) { return put("ཐ", value); }
        public Builder ᵦ(Class<? extends IBeforeLogoutHint> value) { return put("ᵦ", value); }
        public Builder ヂ(boolean value) { return put("ヂ", value); }
        public Builder ⵄ(boolean value) { return put("ⵄ", value); }
        public Builder ն(String value) { return put("ն", value); }
        public Builder ⲵ(String value) { return put("ⲵ", value); }
        public Builder Ꮠ(String value) { return put("Ꮠ", value); }
        public Builder ܗ(boolean value) { return put("ܗ", value); }
        public Builder ጚ(String value) { return put("ጚ", value); }

        public Builder ᣞ(SceneAdSdk.ActionCallback value) { return put("ᣞ", value); }

        public Builder Ῥ(int value) { return put("Ῥ", value); }

        public SceneAdParams Է() {
            return new SceneAdParams(this);
        }
    }
}
