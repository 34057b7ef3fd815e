/*
 * Accepts samples stamped with a long timestamp and offers a clear operation.
 */
package unnamed;

public abstract interface TimestampedSink {
   public abstract void clear();

   public abstract void write(long timestamp, Sample sample);
}
