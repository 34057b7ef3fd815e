/*
 * Mutable holder for one Integer, which stays null until assigned.
 */
package unnamed;

public final class NullableIntHolder {
    public Integer value;
}
