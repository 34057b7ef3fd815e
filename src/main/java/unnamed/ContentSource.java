package unnamed;

/** Unidentified source a DelegatingHandle keeps. */
public interface ContentSource {
}
