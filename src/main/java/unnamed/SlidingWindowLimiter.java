/*
 * Limits how many matching play requests may be pending or recently completed within a sliding
 * time window. recordError adds a request's key to the pending set, and logEvent turns a pending
 * key into a completion timestamp. sendRequest first drops timestamps older than the window, then
 * refuses with 6 once pending plus recent completions reach maxCount. Nothing applies until
 * configure sets both limits above zero.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 滑动窗口限制
 * 规则：统计窗口内 播放成功回调次数 + 未返回的play请求次数，总次数达到规定上限后，不再请求
 */

public class SlidingWindowLimiter implements EventReporter3 {

  /**
   * 滑动窗口时长（秒）
   */
  private int windowSeconds = 0;
  /**
   * 滑动窗口内最大次数
   */
  private int maxCount = 0;
  /**
   * 尚未返回结果的play请求key
   */
  private Set pendingKeys = new HashSet();
  /**
   * 播放成功的回调时间戳
   */
  private LinkedList<Long> timestamps = new LinkedList<Long>();
  /**
   * 是否打开滑动窗口限制
   */
  private boolean enabled = false;

  /**
   * Joins both parts around a fixed decoded string, so recordError and logEvent build the same key
   * for the same pair.
   */
  private String buildKey(String originalTt, String originalTu) {
    return originalTt + StringDecoder.decode("") + originalTu;
  }

  /**
   * Timestamps are appended in rising elapsedRealtime order, so only the head needs checking. With
   * a 60 s window, entries 60000 ms old or older are dropped, and the loop stops at the first
   * newer one.
   */
  private void evictExpired() {
    Long oldest = timestamps.peekFirst();
    while ((oldest != null)
            && (SystemClock.elapsedRealtime() - oldest >= windowSeconds * 1000)) {
      timestamps.poll();
      oldest = timestamps.peekFirst();
    }
  }

  @Override
  public void logEvent(String originalTt,
                       String originalTu,
                       String originalTz,
                       int parameter,
                       String originalTv) {
    //过滤掉无用请求
    if (!enabled) {
      return;
    }
    if (!StringDecoder.decode("").equals(originalTz)) {
      return;
    }

    // 对应请求已返回，记录回调时间
    String key = buildKey(originalTt, originalTu);
    // Counts a completion only while its key is still pending. A second completion for the same
    // key, or one with no earlier recordError, adds nothing.
    if (pendingKeys.remove(key)) {
      timestamps.offer(SystemClock.elapsedRealtime());
    }
  }

  /**
   * 开启滑动窗口限制
   *
   * @param windowSeconds 滑动窗口时间
   * @param maxCount      窗口内最大次数
   */
  public void configure(int windowSeconds, int maxCount) {
    // 初始化滑动窗口限制
    this.windowSeconds = windowSeconds;
    this.maxCount = maxCount;
    // A limit of zero or below turns the limiter off, and the other methods then return at once.
    // Keys and timestamps already stored are kept.
    this.enabled = windowSeconds > 0 && maxCount > 0;
    StringBuilder builder = new StringBuilder();
    builder.append(StringDecoder.decode(""));
    builder.append(windowSeconds);
    builder.append(StringDecoder.decode(""));
    builder.append(maxCount);
    builder.append(StringDecoder.decode(""));
    builder.append(enabled ? StringDecoder.decode("") : StringDecoder.decode(""));
    builder.append(StringDecoder.decode(""));
    Logger.getInstance().log(StringDecoder.decode(""), builder.toString());
  }

  @Override
  public int sendRequest(String originalTt,
                         String originalTu,
                         String originalTz,
                         boolean needInterrupt,
                         boolean originalT1) {
    // 只有打开开关，且请求类型匹配时，才走该策略
    if (!enabled) {
      return 0;
    }
    if (!StringDecoder.decode("").equals(originalTu)) {
      return 0;
    }

    // 可中断的请求不受限制
    if (needInterrupt) {
      return 0;
    }

    // 调整滑动窗口
    evictExpired();

    // Example: with maxCount 3, two completions inside the window and one pending request give 3,
    // so the request is refused with 6. This request is not added to the pending set here.
    int nowCount = timestamps.size() + pendingKeys.size();
    StringBuffer logSb = new StringBuffer(StringDecoder.decode(""));
    logSb.append(originalTt);
    logSb.append(StringDecoder.decode(""));
    logSb.append(timestamps.size());
    logSb.append(StringDecoder.decode(""));
    logSb.append(StringDecoder.decode(""));
    logSb.append(pendingKeys.size());
    logSb.append(StringDecoder.decode(""));

    if (nowCount >= maxCount) {
      logSb.append(StringDecoder.decode(""));
      Logger.getInstance().log(StringDecoder.decode(""),
              logSb.toString());
      return 6;
    } else {
      Logger.getInstance().log(StringDecoder.decode(""),
              logSb.toString());
      // 未达上限，允许请求
      return 0;
    }
  }

  @Override
  public void recordError(String originalTt,
                          String originalTu,
                          String originalTz) {
    // 记录尚未返回结果的请求
    if (!enabled) {
      return;
    }

    if (!StringDecoder.decode("").equals(originalTz)) {
      return;
    }

    String key = buildKey(originalTt, originalTu);
    // Being a Set, a key recorded twice counts once toward the limit.
    pendingKeys.add(key);
  }
}
