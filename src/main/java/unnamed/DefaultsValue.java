package unnamed;

/** The value Defaults.DEFAULT holds. */
public final class DefaultsValue {
}
