package unnamed;

import java.io.Closeable;
import java.io.InputStream;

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
    IoUtils.closeQuietly(getBody());
  }

  public final InputStream openStream() {
    return getBody().byteStream();
  }
}
