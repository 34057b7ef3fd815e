/*
 * Holds per-slot counts and flags in parallel arrays of the same capacity, two separate locks, and
 * volatile dirty and closed markers that stay visible across threads.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class RingBuffer {
   public final long[] counts;
   public final boolean[] flags;
   public final ReentrantLock lock = new ReentrantLock();
   public final ReentrantLock syncLock;
   public volatile boolean dirty;
   public volatile boolean closed;

   public RingBuffer(int capacity) {
      this.counts = new long[capacity];
      this.flags = new boolean[capacity];
      this.syncLock = new ReentrantLock();
   }
}
