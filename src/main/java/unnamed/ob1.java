package unnamed;

/** Unidentified event type of OnEventCallback (obfuscated name). */
public interface ob1 {
}
