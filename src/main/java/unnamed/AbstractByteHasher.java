/*
 * Implements a hash function over whole byte arrays: every typed input (int, long, string, raw
 * chars, ByteBuffer) is turned into bytes and passed to the subclass's hashBytes(byte[], int,
 * int). Streaming use goes through BufferingHasher, which appends all put calls into an
 * ExpandingByteStream. On hash(), it hands that stream's backing array and length to the same
 * abstract method. Nothing is hashed incrementally, so memory grows with the input.
 */
package unnamed;

import com.google.common.hash.HashCode;
import com.google.errorprone.annotations.Immutable;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

@Immutable
public abstract class AbstractByteHasher extends BaseHashFunction {
    public AbstractByteHasher() {
    }

    @Override
    public abstract HashCode hashBytes(byte[] bytes, int off, int len);

    @Override
    public HashCode hashBytes(ByteBuffer input) {
        // Sizing the hasher to remaining() lets the stream hold the whole buffer without growing;
        // reading it moves the buffer's position up to its limit.
        return this.newHasher(input.remaining()).putBufferImpl(input).hash();
    }

    @Override
    public HashCode hashInt(int input) {
        // Bytes are laid out little-endian, so 1 hashes as {1, 0, 0, 0}.
        return this.hashBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(input).array());
    }

    @Override
    public HashCode hashLong(long input) {
        return this.hashBytes(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(input).array());
    }

    @Override
    public HashCode hashString(CharSequence input, Charset charset) {
        return this.hashBytes(input.toString().getBytes(charset));
    }

    @Override
    public HashCode hashUnencodedChars(CharSequence input) {
        int len = input.length();
        // Each char takes two little-endian bytes with no charset encoding, so "A" (0x41) becomes
        // {0x41, 0x00}.
        ByteBuffer buffer = ByteBuffer.allocate(len * 2).order(ByteOrder.LITTLE_ENDIAN);

        for(int i = 0; i < len; ++i) {
            buffer.putChar(input.charAt(i));
        }

        return this.hashBytes(buffer.array());
    }

    @Override
    public HashBuilder newHasher() {
        return this.newHasher(32);
    }

    @Override
    public HashBuilder newHasher(int expectedInputSize) {
        Checks.checkArgument(expectedInputSize >= 0);
        return new BufferingHasher(expectedInputSize);
    }

    public final class BufferingHasher extends BaseHasher {
        public final ExpandingByteStream stream;

        public BufferingHasher(int expectedInputSize) {
            this.stream = new ExpandingByteStream(expectedInputSize);
        }

        @Override
        public HashBuilder putBytesImpl(byte[] bytes, int off, int len) {
            this.stream.write(bytes, off, len);
            return this;
        }

        @Override
        public HashBuilder putByteImpl(byte b) {
            this.stream.write(b);
            return this;
        }

        @Override
        public HashBuilder putBufferImpl(ByteBuffer buffer) {
            this.stream.writeFrom(buffer);
            return this;
        }

        @Override
        public HashCode hash() {
            // The backing array may be longer than the written data, so only the first getLength()
            // bytes are hashed.
            return AbstractByteHasher.this.hashBytes(this.stream.getBuffer(), 0, this.stream.getLength());
        }

        @Override
        public DataSink putByte(byte b) {
            return putByteImpl(b);
        }

        @Override
        public DataSink putBuffer(ByteBuffer buffer) {
            return putBufferImpl(buffer);
        }

        @Override
        public DataSink putBytes(byte[] bytes, int off, int len) {
            return putBytesImpl(bytes, off, len);
        }
    }

    public static final class ExpandingByteStream extends ByteArrayOutputStream {
        public ExpandingByteStream(int expectedInputSize) {
            super(expectedInputSize);
        }

        public int getLength() {
            return this.count;
        }

        public byte[] getBuffer() {
            // Returns the internal array itself, so later writes show through it, and its tail
            // past getLength() is unused space.
            return this.buf;
        }

        public void writeFrom(ByteBuffer b) {
            int numToWrite = b.remaining();
            int newCount = this.count + numToWrite;
            if (newCount > this.buf.length) {
                // Grows to exactly the needed size: with count 30, a 32-byte array and 10 bytes
                // remaining, the array becomes 40 bytes.
                this.buf = Arrays.copyOf(this.buf, newCount);
            }

            b.get(this.buf, this.count, numToWrite);
            this.count = newCount;
        }
    }
}
