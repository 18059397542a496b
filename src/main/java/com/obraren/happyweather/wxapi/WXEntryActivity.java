/*
 * Extends the social SDK's WeChat callback activity with a step that runs before its normal setup.
 * Only on API level 26, it reads a boolean through reflection. If that boolean is true, it resets
 * this activity's own ActivityInfo orientation to unspecified before super.onCreate runs. Both
 * helpers catch every exception and print the stack trace, so a reflection failure just leaves the
 * flag false or the orientation unchanged.
 */
package com.obraren.happyweather.wxapi;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class WXEntryActivity extends WXCallbackActivity {

    // Reads a style flag of this activity through a hidden static method of ActivityInfo
    private boolean isStyleFlagSet() {
        boolean flagSet = false;
        try {
            // The class and field names are resolved at runtime; the null receiver in get means
            // the field is static. obtainStyledAttributes resolves those attributes against this
            // activity's theme.
            int[] styleable = (int[]) Class.forName(StringDecoder.decode("")).getField(StringDecoder.decode("")).get(null);
            TypedArray typedArray = obtainStyledAttributes(styleable);
            Method m = ActivityInfo.class.getMethod(StringDecoder.decode(""), TypedArray.class);
            m.setAccessible(true);
            // The null receiver means the method must be static; the cast unboxes its Boolean
            // result, and any exception leaves flagSet at false.
            flagSet = (boolean)m.invoke(null, typedArray);
            m.setAccessible(false);
        } catch (Exception e) {
             e.printStackTrace();
        }
        return flagSet;
    }

    private boolean setUnspecifiedOrientation()
    {
        try {
            // getDeclaredField only finds fields declared on Activity itself. The ActivityInfo it
            // yields is this activity's own object, changed in place.
            Field field = Activity.class.getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo)field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The && short-circuits, so reflection runs only on API 26, and the orientation is changed
        // before the superclass setup.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isStyleFlagSet())
        {
            setUnspecifiedOrientation();
        }
        super.onCreate(savedInstanceState);
    }
}
