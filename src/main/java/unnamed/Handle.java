package unnamed;

/** Unidentified handle type of DelegatingHandle. */
public interface Handle {
}
