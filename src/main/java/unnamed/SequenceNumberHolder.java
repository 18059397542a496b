/*
 * Mutable holder for one long; volatile makes single reads and writes atomic and visible across
 * threads, though not increments.
 */
package unnamed;

/**
 * 封装long类型的序列号
 */
public class SequenceNumberHolder {

    /** 序列号 */
    public volatile long sequenceNumber;

    public SequenceNumberHolder(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
