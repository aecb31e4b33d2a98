/*
 * Interface to a set of options and their values, keyed by ConfigOption objects.
 */
package unnamed;

import java.util.Set;

/** A configuration: its options and the value set for each. */
public interface OptionConfig {
    Set<ConfigOption> listOptions();

    /** The option's value, or null when it is not set. */
    Object retrieveOption(ConfigOption option);
}
