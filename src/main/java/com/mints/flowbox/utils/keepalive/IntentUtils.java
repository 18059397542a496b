package com.mints.flowbox.utils.keepalive;

import android.content.Context;
import android.content.Intent;

import unnamed.AppContextHolder2;

public class IntentUtils {

    /**
     * Starts an activity from outside any activity (a new task).
     */
    public static void startActivityNew(Intent intent) {
        Context context = AppContextHolder2.getInstance().getContext();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
