/*
 * Declares plain record types and an abstract reader for media data: RecordReader holds public
 * track metadata fields and returns chunk, sample and size records on request, and each read may
 * fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface MediaProtocol {

    /**
     * Pairs a byte range with a start and end time; its KIND constants are declared here, but no
     * field in the class stores a kind.
     */
    abstract class ChunkRecord {
        public long offset;
        public long length;

        public long startUs;
        public long endUs;
        public static final int KIND_SPARSE = 1;
        public static final int KIND_LINEAR = 2;
    }
    /**
     * Byte offset and size of one sample, with TYPE constants declared alongside.
     */
    abstract class SampleRecord {
        public long offsetBytes;
        public long sizeBytes;
        public static final int TYPE_NONE = 0;
        public static final int TYPE_DATA = 1;
        public static final int TYPE_EXTRA = 5;
    }


    abstract class SizeRecord {
        public long sizeBytes;
    }


     abstract class RecordReader {
        public static final int FLAG_FIRST = 1;
        public static final int FLAG_SECOND = 2;
        public static final int FLAG_THIRD = 2;
        public int trackId;
        public int codecType;
        public int trackCount;
        public int sampleRate;
        public int channelCount;
        public boolean seekable;
        public int bitrate;
        public long durationUs;
        public long startTimeUs;
        public abstract ChunkRecord readChunk(long requestedTimeUs) throws IOException;
        public abstract SampleRecord readSample(long requestedTimeUs, int targetTrackId) throws IOException;
        public abstract SizeRecord readSize(int targetTrackId) throws IOException;
    }
}
