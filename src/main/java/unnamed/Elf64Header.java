/*
 * Reads a fixed set of header fields through a ByteReader when constructed. It then creates chunk,
 * sample and size records, each given the same reader and this header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64Header extends MediaProtocol.RecordReader {
    private final ByteReader reader;

    public Elf64Header(boolean isBigEndian, ByteReader reader) throws IOException {
        this.isKeyFrame = isBigEndian;
        this.reader = reader;
        // The byte order is set on the 8-byte buffer before any read, so every readShort and
        // readLong call below gets a buffer in that order. The same flag is also stored in the
        // inherited isKeyFrame field.
        ByteBuffer buffer = ByteBuffer.allocate(8);

        if (isBigEndian) {
            buffer.order(ByteOrder.BIG_ENDIAN);
        } else {
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        }

        // Each field is read from a fixed offset, for example trackId from 0x36 and bitDepth from
        // 0x3E.
        this.sampleRate = reader.readShort(buffer, 0x10);
        this.timestampUs = reader.readLong(buffer, 0x20);
        this.durationUs = reader.readLong(buffer, 0x28);
        this.trackId = reader.readShort(buffer, 0x36);
        this.channelCount = reader.readShort(buffer, 0x38);
        this.codecType = reader.readShort(buffer, 0x3A);
        this.frameCount = reader.readShort(buffer, 0x3C);
        this.bitDepth = reader.readShort(buffer, 0x3E);
    }

    @Override
    public MediaProtocol.ChunkRecord readChunk(long offset) throws IOException {
        return new ElfSectionImpl(reader, this, offset);
    }

    @Override
    public MediaProtocol.SampleRecord readSample(long offset, int index) throws IOException {
        return new ElfProgramHeaderImpl(reader, this, offset, index);
    }

    @Override
    public MediaProtocol.SizeRecord readSize(int index) throws IOException {
        return new ElfStringSectionImpl(reader, this, index);
    }
}
