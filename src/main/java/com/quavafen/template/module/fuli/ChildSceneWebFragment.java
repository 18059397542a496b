/*
 * Extends the scene web fragment so that, after its data is initialised, the web view with id
 * sign_fuli_webview gets two JavaScript interfaces. One is generic, and the other routes page
 * calls to four handlers.
 */
package com.quavafen.template.module.fuli;

import com.quavafen.template.R;
import com.obraren.sceneadsdk.adcore.web.SceneSdkWebView;
import com.obraren.sceneadsdk.adcore.web.SceneWebFragment;
import com.obraren.tool.web.ModuleProtocolInterface;
import com.obraren.tools.web.handle.CustomWebInterface;
import com.quavafen.web.handle.CommonWebMethodHandle;
import com.quavafen.web.handle.LaunchOwnerJumpProtocolHandle;
import com.quavafen.web.handle.SoftInputMethodHandle;
import com.quavafen.web.handle.ecpm.EcpmHandle;

public class ChildSceneWebFragment extends SceneWebFragment {

    @Override
    public void initData() {
        super.initData();
        SceneSdkWebView webView = (SceneSdkWebView) findViewById(R.id.sign_fuli_webview);
        // The null check covers layouts without this view; in that case no interface is added and
        // the page runs without them.
        if (webView != null) {
            webView.addJavascriptInterface(new CustomWebInterface());
            webView.addJavascriptInterface(new ModuleProtocolInterface(getActivity(), new CommonWebMethodHandle(),
                    new LaunchOwnerJumpProtocolHandle(), new SoftInputMethodHandle(), new EcpmHandle()));
        }
    }

}
