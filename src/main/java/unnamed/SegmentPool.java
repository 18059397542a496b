package unnamed;

/**
 * A collection of unused segments.
 * This pool is a thread-safe static singleton.
 * 段池的管理，内部维护了一个单向链表。
 */
public final class SegmentPool {
  /** The maximum number of bytes to pool. */
  private static final long MAX_SIZE = 64 * 1024; // 64 KiB.

  /** Singly-linked list of segments. */
  public static Segment next;

  /** Total bytes in this pool. */
  public static long byteCount;

  private SegmentPool() {
  }

  /**
   * 回收 segment 到池中，每个 segment 按 2048 字节计
   */
  public static void recycle(Segment segment) {
    if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
    if (segment.shared) return; // This segment cannot be recycled.

    synchronized (SegmentPool.class) {
      //MAX_SIZE=65536=2*2048*16
      if (byteCount + 2048L > MAX_SIZE) return; // Pool is full.
      byteCount += 2048L;
      segment.next = next;
      segment.pos = segment.limit = 0;
      next = segment;// 头插
    }
  }

  /**
   * 如果池子中有，就取出一个， 这边可以看到，取出之后 head 会指向head下一个节点，这边只用默认创建时head=null
   */
  public static Segment take() {
    synchronized (SegmentPool.class) {
      if (next != null) {// 我们头结点在这，说明有
        Segment result = next;
        next = result.next;
        result.next = null;
        byteCount -= 2048L;
        return result;
      }
    }
    return new Segment(); // Pool is empty. Don't zero-fill while holding a lock.
  }
}
