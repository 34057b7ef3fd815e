package unnamed;

/** Kotlin's Lazy: a value made on first use. */
public interface Lazy<T> extends kotlin.Lazy<T> {
}
