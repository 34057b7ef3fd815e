/*
 * Holds one shared DefaultsValue instance, created when the class loads.
 */
package unnamed;

public abstract class Defaults {
    public static final DefaultsValue DEFAULT = new DefaultsValue();
}
