package unnamed;

/** The byte channel of a ktor-io ChannelJob. */
public interface JobContext {
}
