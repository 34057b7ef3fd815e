package unnamed;

/** A sample a TimestampedSink takes. */
public interface Sample {
}
