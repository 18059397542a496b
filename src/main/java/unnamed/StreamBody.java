/*
 * A request body whose subclasses supply a raw stream and its total length. openStream wraps the
 * raw stream in a ProgressInputStream with the registered listener and skips the configured
 * offset. toHttpEntity passes that stream and the remaining length to an InputStreamEntity created
 * by reflection. The callback and offset are read only when a stream is opened, so set them
 * beforehand.
 */
package unnamed;

import java.io.InputStream;

public abstract class StreamBody {
    private StreamListener callback;
    private long offset;

    public abstract InputStream openRawStream() throws Throwable;

    public abstract long getTotalLength() throws Throwable;

    // builds an org.apache.http InputStreamEntity by reflection
    public Object toHttpEntity() throws Throwable {
        InputStream stream = openStream();
        // The declared length is what remains after the offset; for example, a total of 1000 with
        // an offset of 400 gives 600.
        long contentLen = getTotalLength() - offset;
        ReflectionHelper.importClass("org.apache.http.entity.InputStreamEntity");
        return ReflectionHelper.newInstance("InputStreamEntity", new Object[]{stream, Long.valueOf(contentLen)});
    }

    public InputStream openStream() throws Throwable {
        ProgressInputStream stream = new ProgressInputStream(openRawStream());
        stream.setListener(this.callback);
        // A zero or negative offset skips nothing.
        if (this.offset > 0) {
            stream.skip(this.offset);
        }
        return stream;
    }

    public void setCallback(StreamListener callback) {
        this.callback = callback;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }
}
