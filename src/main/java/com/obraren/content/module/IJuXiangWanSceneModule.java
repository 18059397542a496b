/*
 * Declares a content module that starts a scene SDK from an Activity and a SceneConfig, takes a
 * JuXiangWanListener and a JuXiangWanLabel, and ships a fallback implementation. DefaultModule
 * answers all three calls the same way: it logs one shared message through ContentLog.notSupport
 * and does nothing else.
 */
package com.obraren.content.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.obraren.content.ContentLog;
import com.obraren.content.model.SceneConfig;
import com.obraren.content.scene.integral.jxw.JuXiangWanLabel;
import com.obraren.content.scene.integral.jxw.JuXiangWanListener;

@Keep
public interface IJuXiangWanSceneModule extends IContentModule {

    void startSdk(Activity activity, SceneConfig config);

    void setListener(JuXiangWanListener listener);

    void setShowModule(JuXiangWanLabel module);

    @Keep
    final class DefaultModule extends IContentModule.BaseDefaultModule implements IJuXiangWanSceneModule {

        /**
         * Computed once when the class loads and reused by all three not-supported calls.
         */
        private static final String ERROR_MSG = unnamed.StringDecoder.decode("");

        @Override
        public void startSdk(Activity activity, SceneConfig config) {
            ContentLog.notSupport(ERROR_MSG);
        }

        @Override
        public void setListener(JuXiangWanListener listener) {
            ContentLog.notSupport(ERROR_MSG);
        }

        @Override
        public void setShowModule(JuXiangWanLabel module) {
            ContentLog.notSupport(ERROR_MSG);
        }
    }
}
