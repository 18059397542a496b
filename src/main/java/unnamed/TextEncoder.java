package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Base class for byte-to-character encoders. Input is read in lines of
 * {@link #getBytesPerLine()} bytes; each line is encoded atom by atom
 * ({@link #getBytesPerAtom()} bytes each) by {@link #encodeAtom}, between
 * {@link #emitLineStart} and {@link #emitLineEnd}, followed by a final
 * {@link #emitTrailer}.
 */
public abstract class TextEncoder {

    /* Encode one atom of at most getBytesPerAtom() bytes. */
    public abstract void encodeAtom(OutputStream outStream, byte[] data, int offset, int length) throws IOException;


    /*
     * Encode the stream; a line end is written only between full lines.
     */
    public void encodeStream(InputStream inStream, OutputStream
            outStream) throws IOException {
        byte data[] = new byte[getBytesPerLine()];

        setOutput(outStream);
        while(true) {
            int left = readChunk(inStream, data);
            if (left == 0) {
                break;
            }
            emitLineStart(outStream, left);

            int j;
            for(j = 0; j < left; j += getBytesPerAtom()) {
                int lineSize;
                if (j + getBytesPerAtom() <= left) {
                    lineSize = getBytesPerAtom();
                } else {
                    lineSize = left - j;
                }
                encodeAtom(outStream, data, j, lineSize);
            }

            if (left < getBytesPerLine()) {
                break;
            }

            emitLineEnd(outStream);
        }
        emitTrailer(outStream);
    }

    /*
     * Encode the stream; a line end is written after every line.
     */
    public void encodeStreamWithEol(InputStream inStream, OutputStream
            outStream) throws IOException {
        byte data[] = new byte[getBytesPerLine()];

        setOutput(outStream);
        while(true) {
            int left = readChunk(inStream, data);
            if (left == 0) {
                break;
            }
            emitLineStart(outStream, left);

            int j;
            for(j = 0; j < left; j += getBytesPerAtom()) {
                int lineSize;
                if (j + getBytesPerAtom() <= left) {
                    lineSize = getBytesPerAtom();
                } else {
                    lineSize = left - j;
                }
                encodeAtom(outStream, data, j, lineSize);
            }

            emitLineEnd(outStream);

            if (left < getBytesPerLine()) {
                break;
            }

        }
        emitTrailer(outStream);
    }

    /* encode a byte array and write it to an output stream.*/
    public void encodeBytes(byte[] data, OutputStream out) throws IOException {
        encodeStream(new ByteArrayInputStream(data),out);
    }

    /* encode a byte array and write it to an output stream.*/
    public void encodeBytesWithEol(byte[] data, OutputStream out) throws IOException {
        encodeStreamWithEol(new ByteArrayInputStream(data),out);
    }

    public void encodeByteBuffer(ByteBuffer buf , OutputStream out) throws IOException {
       byte[] data = toByteArray(buf);
        encodeBytes(data,out);
    }

    public void encodeByteBufferWithEol(ByteBuffer buf , OutputStream out) throws IOException {
        byte[] data = toByteArray(buf);
        encodeBytesWithEol(data,out);
    }

    /* encode a byte array and return it as a String.*/
    public String encodeBytesToString(byte[] data) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        ByteArrayInputStream inStream = new ByteArrayInputStream(data);
        try {
            encodeStreamWithEol(inStream, outStream);
        } catch (Exception e) {
            throw new Error("CharacterEncoder.encodeBuffer internal error");
        }
        return outStream.toString();
    }

    public String encodeByteBufferToString(ByteBuffer buf) {
        byte[] data = toByteArray(buf);
        return encodeBytesToString(data);
    }


    public String encodeBytesToLatin1(byte[] data) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        ByteArrayInputStream inStream = new ByteArrayInputStream(data);
        try {
            encodeStream(inStream, outStream);
            return outStream.toString("8859_1");
        } catch (Exception e) {
            throw new Error("CharacterEncoder.encode internal error");
        }
    }

    public String encodeByteBufferToLatin1(ByteBuffer buf) {
        byte[] data = toByteArray(buf);
        return encodeBytesToLatin1(data);
    }

    /**
     * Return the number of bytes to be buffered before encoding.
     */
    abstract public int getBytesPerLine();

    public abstract int getBytesPerAtom();
    public PrintStream printStream;

    public void setOutput(OutputStream aStream) throws IOException {
        printStream = new PrintStream(aStream);
    }

    /* encode the buffer start according to this format. */
    public void emitLineStart(OutputStream aStream, int numBytes) throws IOException {
    }

    /*
     * encode the buffer end according to this format.
     */
    public void emitLineEnd(OutputStream aStream) throws IOException {
        printStream.println();
    }

    /*
     * encode the trailer according to this format.
     */
    public void emitTrailer(OutputStream aStream) throws IOException {

    }

    /* read as many bytes as possible from the input stream. Returns
     * count read, or zero upon end-of-file.
     */
    public  int readChunk(InputStream inStream, byte data[]) throws
            IOException {
        int i;
        for (i = 0; i < data.length; i++) {
            int k = inStream.read();
            if (k == -1) {
                return i;
            } else {
                data[i] = (byte)k;
            }
        }
        return data.length;
    }



    private  byte[] toByteArray(ByteBuffer buffer) {
        byte[] data = null;
        if (buffer.hasArray()) {
            byte[] array = buffer.array();
            boolean arrayIsFull = array.length == buffer.capacity() && array.length == buffer.remaining();
            if (arrayIsFull) {
                data = array;
                // Mark it consumed.
                ((Buffer)buffer).position(buffer.limit());
            }
        }
        if (data == null) {
            // Fully copy the data into a new array
            data = new byte[buffer.remaining()];
            buffer.get(data);
        }

        return data;
    }


}
