package unnamed;

/** A scope a WrappedScope wraps (unidentified). */
public interface Scope {
}
