package unnamed;

import java.util.Collections;
import java.util.List;

/** The shared empty list. */
public abstract class EmptyListInstance {
    public static final List<Object> INSTANCE = Collections.emptyList();
}
