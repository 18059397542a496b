package com.quavafen.happyweather.qujsip15;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.component.IActivityLifecycle;

import net.talrolor.kidney.ProxyRegistry;

import unnamed.StringDecoder;

public class Rfdrrp15Activity extends FragmentActivity {

    // Delegate that receives every lifecycle callback of this activity; null when no proxy is available.
    private final IActivityLifecycle lifecycleProxy = ProxyRegistry.getProxy(StringDecoder.decode(""));

    public Rfdrrp15Activity() {
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.setActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        IActivityLifecycle lifecycle = lifecycleProxy;
        if (lifecycle == null) {
            return;
        }
        lifecycle.finish();
    }

    @Override
    public Resources getResources() {
        IActivityLifecycle lifecycle = lifecycleProxy;
        if (lifecycle != null) {
            return lifecycle.getResources(super.getResources());
        }
        return super.getResources();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        IActivityLifecycle lifecycle = lifecycleProxy;
        if (lifecycle == null) {
            return;
        }
        lifecycle.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        IActivityLifecycle lifecycle = lifecycleProxy;
        if (lifecycle == null) {
            return;
        }
        lifecycle.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        IActivityLifecycle lifecycle = lifecycleProxy;
        if (lifecycle == null) {
            return;
        } else if (lifecycle.onBackPressed()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IActivityLifecycle lifecycle = lifecycleProxy;
        if (lifecycle == null) {
            finish();
        } else {
            lifecycle.onCreate(bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IActivityLifecycle lifecycle = lifecycleProxy;
        if (lifecycle == null) {
            return;
        }
        lifecycle.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        IActivityLifecycle lifecycle = lifecycleProxy;
        if (lifecycle == null) {
            return;
        }
        lifecycle.onDetachedFromWindow();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        IActivityLifecycle lifecycle = lifecycleProxy;
        if (lifecycle == null) {
            return;
        }
        lifecycle.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        IActivityLifecycle lifecycle = lifecycleProxy;
        if (lifecycle == null) {
            return;
        }
        lifecycle.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        IActivityLifecycle lifecycle = lifecycleProxy;
        if (lifecycle == null) {
            return;
        }
        lifecycle.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        IActivityLifecycle lifecycle = lifecycleProxy;
        if (lifecycle == null) {
            return;
        }
        lifecycle.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        IActivityLifecycle lifecycle = lifecycleProxy;
        if (lifecycle == null) {
            return;
        }
        lifecycle.onRestoreInstanceState(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        IActivityLifecycle lifecycle = lifecycleProxy;
        if (lifecycle == null) {
            return;
        }
        lifecycle.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        IActivityLifecycle lifecycle = lifecycleProxy;
        if (lifecycle == null) {
            return;
        }
        lifecycle.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        IActivityLifecycle lifecycle = lifecycleProxy;
        if (lifecycle == null) {
            return;
        }
        lifecycle.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        IActivityLifecycle lifecycle = lifecycleProxy;
        if (lifecycle == null) {
            return;
        }
        lifecycle.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        IActivityLifecycle lifecycle = lifecycleProxy;
        if (lifecycle == null) {
            return;
        }
        lifecycle.onWindowFocusChanged(hasFocus);
    }

 }
