package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.IOException;
import java.io.Reader;
import java.nio.Buffer;
import java.nio.CharBuffer;
import java.util.LinkedList;
import java.util.Queue;

/**
 * A class for reading lines of text. Provides the same functionality
 * as {@link java.io.BufferedReader#readLine()} but for all {@link Readable}
 * objects, not just instances of {@link Reader}.
 */
@Beta
@GwtIncompatible
public final class TextLineReader {
  /** Buffer used as destination when the underlying stream is not a Reader. */
  private final CharBuffer charBuffer = CharBuffers.createBuffer();
  /** Cached reference to charBuffer.array(). */
  private final char[] buffer = charBuffer.array();
  /** Lines that have been read but not yet returned. */
  private final Queue<String> lines = new LinkedList<String>();

  private final TextSink lineSplitter =
      new TextSink() {
        @Override
        public void handleLine(String line, String end) {
          lines.add(line);
        }
      };

  /** The object to read from. */
  private final Readable source;
  /** Result of casting source to a Reader, or null if source is not a reader. */
  private final Reader reader;

  /** Creates a new instance that will read lines from the given object. */
  public TextLineReader(Readable readable) {
    this.source = Checks.checkNotNull(readable);
    
    this.reader = (readable instanceof Reader) ? (Reader) readable : null;
  }

  /**
   * Reads a single line. Does not include any line termination character(s).
   * When there are no more lines, returns {@code null}.
   */
  @CanIgnoreReturnValue
  public String readLine() throws IOException {
    while (lines.peek() == null) {
      ((Buffer) charBuffer).clear();

      int read = (reader != null) ? reader.read(buffer, 0, buffer.length)
          : source.read(charBuffer);
      if (read == -1) {
        lineSplitter.finish();
        break;
      }
      lineSplitter.handleBuffer(buffer, 0, read);
    }
    return lines.poll();
  }
}
