/*
 * Wraps another request body so that writing it also reports upload progress. Length and timeout
 * come from the wrapped body, and writeTo sends its bytes through a counting sink. After each
 * chunk, the handler built from the callback gets a message with what 1, the running byte count
 * and the total.
 */
package unnamed;

import com.meizu.cloud.pushsdk.b.f.a_2;

import java.io.IOException;

/**
 * 包装请求体，上报上传进度
 */
public class ProgressRequestBody extends RequestBody {

  private final RequestBody delegate;
  /**
   * 带进度统计的缓冲输出流
   */
  private BufferedSink bufferedSink;
  private WeakMessageHandler progressHandler;

  public ProgressRequestBody(RequestBody body, MessageReceiver2 callback) {
    this.delegate = body;
    // With a null callback no handler is made, and writes report nothing.
    if (callback != null) {
      progressHandler = new WeakMessageHandler(callback);
    }
  }

  /**
   * 返回被包装请求体的长度
   */
  @Override
  public long contentLength() throws IOException {
    return delegate.contentLength();
  }

  /**
   * A new counting sink is built on each call, so every write starts counting from zero. The flush
   * pushes buffered bytes through before the method returns.
   */
  @Override
  public void writeTo(BufferedSink sink) throws IOException {
    //包装 获取流量包装类（每次写入包装本次的输出流）
    bufferedSink = SinkUtils.buffer(wrapWithProgress(sink));
    //给流更新数据
    delegate.writeTo(bufferedSink);
    //确保所有的数据输出
    bufferedSink.flush();
  }

  @Override
  public Timeout timeout() {
    return delegate.timeout();
  }

  // 包装输出流，统计写入进度
  private Sink wrapWithProgress(Sink sink) {
    return new ForwardingSink(sink) {
      //当前写入字节数
      public long bytesWritten = 0;
      //总字数长度
      public long totalLength = 0;

      /**
       * 写入后发送进度消息
       */
      @Override
      public void write(Buffer2 source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // 首次写入时获取总长度
        if (totalLength == 0) {
          // The total is read on the first write and kept. A contentLength of 0 is asked for again
          // on every write.
          totalLength = ProgressRequestBody.this.contentLength();
        }
        //增加当前写入的字节数
        bytesWritten += byteCount;
        if (getProgressHandler(ProgressRequestBody.this) != null) {
          getProgressHandler(ProgressRequestBody.this).obtainMessage(1, new a_2(bytesWritten, totalLength))
              .sendToTarget();
        }
      }
    };
  }

  /**
   * Static accessor the anonymous sink uses to reach the outer handler; it returns null when no
   * callback was given.
   */
  public static WeakMessageHandler getProgressHandler(ProgressRequestBody obj) {
    return obj.progressHandler;
  }
}
