/*
 * Dispatches messages on the given looper: what 101 runs AppController.processRequest with the
 * stored controller, 102 flushes the AppStateManager singleton, and any other code only logs a
 * warning.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * 处理消息
 *
 */
public class AppMessageHandler extends Handler {

  public final AppController controller;

  /**
   * The looper decides which thread handleMessage runs on.
   */
  public AppMessageHandler(AppController applicationController, Looper looper) {
    super(looper);
    this.controller = applicationController;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 101:
        AppController.processRequest(controller);
        break;
      case 102:
        AppStateManager.getInstance().flush();
        break;
      default:
        Log.w("MetokApplication", "unknown message type ");
    }
  }
}
