package unnamed;

/** The source a DelegatingHandle keeps. */
public interface ContentSource {
}
