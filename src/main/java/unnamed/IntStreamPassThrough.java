/*
 * A Function singleton that casts its input to IntStream, passes it to DoubleStreamUtils.process
 * and returns the same stream object.
 */
package unnamed;

import java.util.function.Function;
import java.util.stream.IntStream;

public final class IntStreamPassThrough implements Function {
    public static final IntStreamPassThrough INSTANCE = new IntStreamPassThrough();

    @Override
    public final Object apply(final Object input) {
        // An input that is not an IntStream throws ClassCastException here.
        IntStream stream = (IntStream) input;
        DoubleStreamUtils.process(stream);
        return stream;
    }
}
