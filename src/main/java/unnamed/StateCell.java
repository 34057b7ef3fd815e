/*
 * Holds a limit fixed at construction and a mutable enabled flag.
 */
package unnamed;

public final class StateCell {
    public boolean enabled;
    public final int limit;

    public StateCell(int limit) {
        this.limit = limit;
    }
}
