package unnamed;

/** A scope a WrappedScope wraps. */
public interface Scope {
}
