package unnamed;

/** Unidentified type of ContentHost (obfuscated name). */
public interface n00 {
}
