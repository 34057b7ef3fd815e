package unnamed;

/** Coil's cache policy (coil.request.CachePolicy). */
public interface CacheMode {
}
