package unnamed;

/** Compose's Measurable (obfuscated name): e measures under constraints. */
public interface hh2 {
    Object e(long constraints);
}
