package com.quavafen.happyweather.jtjsyw22;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.component.IActivityLifecycle;

import net.talrolor.kidney.ProxyRegistry;

import unnamed.StringDecoder;

public class Tyaqow22Activity extends FragmentActivity{
    private final IActivityLifecycle lifecycleProxy = ProxyRegistry.getProxy(StringDecoder.decode(""));

    public Tyaqow22Activity(){
        super();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.setActivity(this);
    }
    
    @Override
    public void finish(){
        super.finish();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.finish();
    }
    
    @Override
    public Resources getResources() {
        if (lifecycleProxy == null) {
            return super.getResources();
        }
        return lifecycleProxy.getResources(super.getResources());
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onAttachedToWindow();
    }
    
    @Override
    public void onBackPressed() {
        if (lifecycleProxy == null) {
            return;
        }
        if (lifecycleProxy.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (lifecycleProxy == null) {
            finish();
            return;
        }
        lifecycleProxy.onCreate(savedInstanceState);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onDestroy();
    }
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onDetachedFromWindow();
    }
    
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onNewIntent(intent);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onPause();
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    
    @Override
    public void onRestart() {
        super.onRestart();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onRestart();
    }
    
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onRestoreInstanceState(savedInstanceState);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onResume();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onSaveInstanceState(outState);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onStart();
    }
    
    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onStop();
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (lifecycleProxy == null) {
            return;
        }
        lifecycleProxy.onWindowFocusChanged(hasFocus);
    }
}
