package unnamed;

/** The handle type of DelegatingHandle. */
public interface Handle {
}
