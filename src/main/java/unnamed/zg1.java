package unnamed;

/** A leaf of Compose tooling's source information (obfuscated name). */
public interface zg1 {
}
