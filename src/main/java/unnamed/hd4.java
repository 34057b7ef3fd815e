package unnamed;

/** A type of KeyedValueStore's abstract members (obfuscated, unidentified). */
public interface hd4 {
}
