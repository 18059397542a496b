/*
 * Builds an application/x-www-form-urlencoded request body from name/value pairs and writes them
 * as name=value joined by '&'. The Builder passes each name and value through f.ᕸ with
 * PERCENT_ENCODING as it is added, so the body holds only the converted strings. writeTo and
 * contentLength share writeOrMeasure, so the reported length matches the bytes written.
 */
package unnamed;

import com.meizu.cloud.pushsdk.b.c.f;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FormBody extends RequestBody {

    private static final MediaType MEDIA_TYPE =
            MediaType.parse("application/x-www-form-urlencoded");
    private static final String PERCENT_ENCODING = " \"':;<=>@[]^`{}|/\\?#&!$(),~";
    private final List<String> encodedNames;
    private final List<String> encodedValues;

    private FormBody(List<String> encodedNames, List<String> encodedValues) {
        this.encodedNames = IoUtils.immutableCopy(encodedNames);
        this.encodedValues = IoUtils.immutableCopy(encodedValues);
    }

    public static final class Builder {
        private final List<String> names = new ArrayList<String>();
        private final List<String> values = new ArrayList<String>();

        public FormBody build() {
            return new FormBody(names, values);
        }

        /**
         * Differs from add only in the third flag passed to f.ᕸ: true here, false in add.
         */
        public Builder addEncoded(String name, String value) {
            names.add(f.ᕸ(
                    name, PERCENT_ENCODING, true, false, true, true));
            values.add(f.ᕸ(
                    value, PERCENT_ENCODING, true, false, true, true));
            return this;
        }

        public Builder add(String name, String value) {
            names.add(f.ᕸ(
                    name, PERCENT_ENCODING, false, false, true, true));
            values.add(f.ᕸ(
                    value, PERCENT_ENCODING, false, false, true, true));
            return this;
        }
    }

    /**
     * Writes the form to the sink, or only counts its bytes when {@code countBytes} is set.
     */
    private long writeOrMeasure(BufferedSink sink, boolean countBytes) {
        Buffer2 buffer;
        if (countBytes) {
            buffer = new Buffer2();
        } else {
            buffer = sink.buffer();
        }

        // Pairs (a, 1) and (b, 2) produce a=1&b=2; an empty form writes nothing and measures 0.
        for (int i = 0, size = encodedNames.size(); i < size; i++) {
            if (i > 0) buffer.writeByte('&');
            buffer.writeUtf8(encodedNames.get(i));
            buffer.writeByte('=');
            buffer.writeUtf8(encodedValues.get(i));
        }

        // Measuring writes into a scratch buffer that is cleared afterwards, which is why
        // contentLength can pass a null sink.
        if (countBytes) {
            long byteCount = buffer.size();
            buffer.clear();
            return byteCount;
        }

        // When writing, the bytes go into the sink's buffer, and writeTo ignores this 0.
        return 0;
    }

    @Override public void writeTo(BufferedSink sink) throws IOException {
        writeOrMeasure(sink, false);
    }

    @Override public long contentLength() {
        return writeOrMeasure(null, true);
    }

    @Override public MediaType contentType() {
        return MEDIA_TYPE;
    }
}
