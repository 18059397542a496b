/*
 * An okio Sink that passes write, flush and close straight to a wrapped sink, so a subclass
 * overrides only the calls it wants to watch or change. The constructor rejects a null delegate at
 * once, and toString wraps the delegate's text in the subclass name.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;

public abstract class ForwardingSink implements Sink {
    private final Sink delegate;
    public ForwardingSink(Sink delegate) {
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
    }
    @Override
    public void close() throws IOException {
        delegate.close();
    }
    @Override
    public void flush() throws IOException {
        delegate.flush();
    }
    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + delegate.toString() + ")";
    }
    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        delegate.write(source, byteCount);
    }
}
