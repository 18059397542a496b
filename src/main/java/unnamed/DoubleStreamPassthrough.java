/*
 * A Function that casts its argument to a DoubleStream, passes it to DoubleStreamUtils.consume and
 * returns the same object; it is shared through the static instance.
 */
package unnamed;

import java.util.function.Function;
import java.util.stream.DoubleStream;

public final class DoubleStreamPassthrough implements Function {
    public static final DoubleStreamPassthrough instance = new DoubleStreamPassthrough();

    @Override
    public final Object apply(Object object) {
        DoubleStream stream = (DoubleStream) object;
        DoubleStreamUtils.consume(stream);
        return stream;
    }
}
