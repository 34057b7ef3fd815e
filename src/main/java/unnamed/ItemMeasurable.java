package unnamed;

/** Compose's Measurable: measure measures under constraints. */
public interface ItemMeasurable {
    Object measure(long constraints);
}
