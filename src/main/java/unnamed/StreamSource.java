package unnamed;

import java.io.Closeable;
import java.io.InputStream;

import okhttp3.ResponseBody;
import okhttp3.internal.Util;

/**
 * Source of a <code>ResponseBody</code> that can be read as a stream.
 */
public abstract class StreamSource implements Closeable {
  public abstract ResponseBody getBody();

  /**
   * Closes the body quietly.
   */
  @Override
  public void close() {
    Util.closeQuietly(getBody());
  }

  public final InputStream openStream() {
    return getBody().byteStream();
  }
}
