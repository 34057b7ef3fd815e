/*
 * Names the secure-flag choices: inherit it, force on, or force off.
 */
package unnamed;

/** Compose's SecureFlagPolicy. */
public enum SecureMode {
    Inherit,
    SecureOn,
    SecureOff
}
