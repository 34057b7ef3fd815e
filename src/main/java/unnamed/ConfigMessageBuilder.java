/*
 * Keeps the default ConfigMessage that a builder starts from, stored as given.
 */
package unnamed;

/** The builder of ConfigMessage. */
public final class ConfigMessageBuilder {
    public final ConfigMessage defaultInstance;

    public ConfigMessageBuilder(ConfigMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
