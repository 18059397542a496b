/*
 * Sends the cached config through RequestSender on each run, skipping the send when the transport
 * mode is 0, no config is cached, or its hash equals the last one sent successfully.
 */
package unnamed;

import org.json.JSONObject;

public class UpSyncStrategy extends SyncStrategy {

  /**
   * Updated only in onSuccess, so a failed send is tried again next run; JSONObject does not
   * override hashCode, so a new instance with equal contents still counts as changed.
   */
  public int lastHash;

  public UpSyncStrategy(SyncConfig context) {
    super(context);
  }

  @Override public long getInterval() {
    int interval = 60000;
    return interval;
  }

  @Override public long[] getIntervals() {
    int interval = 60000;
    long[] periods = new long[interval];
    return periods;
  }

  @Override public boolean isEnabled() {
    return true;
  }

  @Override public String getName() {
    return "up";
  }

  @Override public boolean execute() {
    try {
      final JsonUtils transport = context.jsonUtils;
      final JSONObject data = ConfigStore.getCachedConfig();
      final boolean shouldUpload = transport.getMode() != 0 && data != null
          && lastHash != data.hashCode();
      if (shouldUpload) {
        JSONObject payload = data;

        RequestSender.send(context, 1, payload, new RequestCallback() {
              @Override public void onSuccess() {
                lastHash = data.hashCode();
              }

              @Override public void onError(int errCode) {
                ErrorLog.log("sync error: " + errCode, null);
              }
            }
            , null, true);
      }
      // true even when nothing was sent; only an exception gives false.
      return true;
    } catch (Exception err) {
      err.printStackTrace();
      return false;
    }
  }
}
