/*
 * Reads one 8-byte table entry, a size int followed by an offset int, at offsetPosition plus
 * entryNumber times 8, with the byte order chosen by the record reader's isKeyFrame flag.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetEntryReader extends MediaProtocol.SampleRecord{
	public OffsetEntryReader(ByteReader bl, MediaProtocol.RecordReader recordReader, long offsetPosition, int entryNumber)
			throws IOException {
		ByteBuffer buffer = ByteBuffer.allocate(4);
		buffer.order(recordReader.isKeyFrame ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		// Example: base 100 and entry 3 read the size at 124 and the offset at 128.
		offsetPosition += entryNumber * 8;
		sizeBytes = bl.readInt(buffer, offsetPosition);
		offsetBytes = bl.readInt(buffer, offsetPosition + 4);
	}
};
