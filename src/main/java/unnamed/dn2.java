package unnamed;

/** Unidentified value held by Defaults.DEFAULT (obfuscated name). */
public final class dn2 {
}
