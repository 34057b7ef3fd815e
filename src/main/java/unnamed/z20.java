package unnamed;

/** The store of KeyedValueStore kind 5 (obfuscated, unidentified). */
public final class z20 {
}
