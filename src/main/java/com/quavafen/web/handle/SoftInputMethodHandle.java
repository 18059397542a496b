/*
 * Lets a web page learn when the soft keyboard opens or closes. One recognised protocol method
 * attaches a SoftInputAdjuster to the calling Activity, and its layout listener compares the
 * window's visible height with the root view height on each layout pass. When the keyboard state
 * flips, it posts a JSON message with the hidden flag and keyboard heights through
 * SceneAdSdk.postMessage. Nothing is attached if the context is not an Activity, and the handler
 * returns false on every path.
 */
package com.quavafen.web.handle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.obraren.tool.web.BaseModuleProtocolHandle;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SceneAdSdk;
import unnamed.ScreenBitmapUtils;
import unnamed.StringDecoder;
import unnamed.ToolServiceHub;

/**
 * @desc 添加当键盘显示/隐藏时，回调h5所需要的信息
 */
public class SoftInputMethodHandle extends BaseModuleProtocolHandle {

    @Override
    public boolean doLaunchSelf(Context context, String params) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObj == null) {
            return false;
        }
        String method = jsonObj.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(method)) {
            return false;
        }
        if(method.equals(StringDecoder.decode(""))){
            //添加keyboard状态监听
            if(context instanceof Activity){
                SoftInputAdjuster.install((Activity)context);
            }
            
        } 
        return false;
    }
    
    /**
     * Tracks keyboard visibility for one Activity; install keeps no reference, so the instance
     * lives through the listener it registers, and each further install call adds another
     * listener.
     */
    public static class SoftInputAdjuster{
        private View contentView;
        private int contentHeight;
        /**
         * True until the first layout pass, which records the content height once.
         */
        private boolean layoutPending = true;
        /**
         * Starts true, so layouts while the keyboard is closed report nothing until it has first
         * opened.
         */
        private boolean keyboardHidden = true;
        /**
         * Starts at 0, so the first layout pass always reaches the comparison in
         * checkKeyboardState; it is updated only when the state flips.
         */
        private int lastVisibleHeight;
        /**
         * Measured on the first opening and reused afterwards, since it is only set while still 0.
         */
        private int keyboardHeight;
        private int initialHeight;
        private FrameLayout.LayoutParams contentLayoutParams;

        private  SoftInputAdjuster(Activity activity) {
            // Assumes the content frame has a first child; that child is the view measured and
            // observed.
            final FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
            contentView = content.getChildAt(0);
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (layoutPending) {
                        contentHeight = contentView.getHeight();
                        layoutPending = false;
                    }
                    checkKeyboardState();
                }
            });
            contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            
        }
        public static void install(Activity activity) {
            new SoftInputAdjuster(activity);
        }
        
        private int getVisibleFrameHeight() {
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);
            return r.bottom - r.top;
        }
        
        private void checkKeyboardState(){
            int currentVisibleHeight = getVisibleFrameHeight();
            if (currentVisibleHeight != lastVisibleHeight) {
                // Part of the root view not covered by the visible frame; more than a quarter of
                // the root height counts as the keyboard being open. Example: root 2000 px and
                // visible 1200 px leave 800 px, over 500, so open; visible 1900 px leaves 100 px,
                // so closed.
                int rootInvisibleHeight = contentView.getRootView().getHeight() - currentVisibleHeight;
                int screenHeight = contentView.getRootView().getHeight();
                if (rootInvisibleHeight > screenHeight / 4) {
                    // show when keyboard is visible
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                    // A height change within the same state returns here without updating
                    // lastVisibleHeight, so the next layout pass compares again.
                    if (keyboardHidden == false) {
                        // not a new state
                        return;
                    } else {
                        keyboardHidden = false;
                        if (keyboardHeight == 0) {
                            // Distance between the app screen height and the visible height, e.g.
                            // 2000 − 1200 = 800 px.
                            keyboardHeight = Math.abs(ScreenUtils.getAppScreenHeight() - currentVisibleHeight);
                        }
                    }
                } else {
                    // hide when keyboard is invisible
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (keyboardHidden == true) {
                        // not a new state
                        return;
                    } else {
                        keyboardHidden = true;
                    }
                }
                lastVisibleHeight = currentVisibleHeight;
                Log.e(StringDecoder.decode(""), StringDecoder.decode("")+lastVisibleHeight);
                //回调键盘状态，及键盘高度
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(""),keyboardHidden);
                    json.put(StringDecoder.decode(""),keyboardHeight);
                    // The third value is pxToDp of the keyboard height minus the nav bar height
                    // from the tool config service, while the second value stays in pixels.
                    json.put(StringDecoder.decode(""),ScreenBitmapUtils.pxToDp(keyboardHeight) - ToolServiceHub.getInstance().getToolConfigService().getNavBarHeight());
                    Log.e(StringDecoder.decode(""),StringDecoder.decode("")+json.toString());
                    // Sent only on a state transition, and on closing it still carries the height
                    // kept from the first opening.
                    SceneAdSdk.postMessage(StringDecoder.decode(""),json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
