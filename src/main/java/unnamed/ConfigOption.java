/*
 * Pairs an option id and value class with a token. No equals is defined, so an OptionConfig lookup
 * matches only the same object.
 */
package unnamed;

/** A configuration option: its id, the class of its value, and the token it stands for. */
public final class ConfigOption {
    public final String id;
    public final Class<?> valueClass;
    public final Object token;

    public ConfigOption(String id, Class<?> valueClass, Object token) {
        this.id = id;
        this.valueClass = valueClass;
        this.token = token;
    }
}
