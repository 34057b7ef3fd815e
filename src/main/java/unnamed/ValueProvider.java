/*
 * Single-method interface: provide takes no arguments and returns an Object.
 */
package unnamed;

public interface ValueProvider {
    Object provide();
}
