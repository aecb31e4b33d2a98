package unnamed;

import java.util.Collections;
import java.util.Set;

/** The shared empty set. */
public abstract class EmptySetInstance {
    public static final Set<String> INSTANCE = Collections.emptySet();
}
