/*
 * Output sink that writes byte ranges, flushes and closes, and can move its write position or
 * shrink to a given size.
 */
package unnamed;

import java.io.IOException;

public interface ChunkWriter {

    void write(byte[] buffer, int start, int len) throws IOException;

    void flush() throws IOException;

    void close() throws IOException;

    void seekTo(long position) throws IOException, IllegalAccessException;

    void truncate(long size) throws IOException, IllegalAccessException;

}
