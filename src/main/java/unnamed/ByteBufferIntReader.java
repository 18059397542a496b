/*
 * Reads a four-byte size field into sizeBytes at offset durationUs + index * codecType + 28, for
 * example 100 + 2 * 8 + 28 = 144. The byte order is big-endian when the record reader's isKeyFrame
 * is set and little-endian otherwise.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteBufferIntReader extends RecordFile.SizeRecord {
    public ByteBufferIntReader(ByteReader reader, RecordFile.RecordReader recordReader, int index) throws IOException {
        ByteBuffer sizeBuffer = ByteBuffer.allocate(4);
        sizeBuffer.order(recordReader.isKeyFrame ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        sizeBytes = reader.readAt(sizeBuffer, recordReader.durationUs + index * recordReader.codecType + 28L);
    }
}
