package unnamed;

/** Compose's LazyLayoutItemProvider (obfuscated name): b gives an item's key, c its content type. */
public interface y72 {
    Object b(int index);

    Object c(int index);
}
