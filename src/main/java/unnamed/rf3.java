package unnamed;

/** The Health Connect proto message a WrappedParcelable carries (obfuscated, unidentified). */
public abstract class rf3 implements x0 {
}
