/*
 * Restarts the app from a clean state. restartWith launches this activity in a new, cleared task
 * with the target intent stored as an extra, finishes the calling activity if there is one, and
 * kills the current process. This activity's onCreate then starts the stored intent, finishes
 * itself and kills its own process too. restart sends the user to the main activity from the app
 * config.
 */
package com.obraren.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.StringDecoder;
import unnamed.AppHolder;

public final class ProcessPhoenix extends Activity {
  private static final String restartIntentKey = StringDecoder.decode("");

  public static void restart(Context context) {
    restartWith(context, getRestartIntent(context));
  }

  private static Intent getRestartIntent(Context context) {
    Intent intent = new Intent(context, AppHolder.getAppConfig().getMainActivity());
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }

  /**
   * 通过自定义Intent重启
   *
   * @param context 上下文
   * @param restartIntent 定制intent
   */
  public static void restartWith(Context context, Intent restartIntent) {
    Intent intent = new Intent(context, ProcessPhoenix.class);
    // NEW_TASK together with CLEAR_TASK empties the existing task, so no old activity is left
    // behind the restarted one.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra(restartIntentKey, restartIntent);
    context.startActivity(intent);
    if (context instanceof Activity) {
      ((Activity) context).finish();
    }
    Process.killProcess(Process.myPid());
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    // Precondition: this activity was launched by restartWith, which stored the target intent
    // under restartIntentKey.
    startActivity((Intent)intent.getParcelableExtra(restartIntentKey));
    finish();
    Process.killProcess(Process.myPid());
  }

  @Override
  @SensorsDataInstrumented
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    PushAutoTrackHelper.onNewIntent(this, intent);
  }
}
