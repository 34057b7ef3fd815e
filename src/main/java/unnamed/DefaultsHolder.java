/*
 * Holds DispatchPolicy.DEFAULT as one shared static default.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final DispatchPolicy defaultPolicy = DispatchPolicy.DEFAULT;
}
