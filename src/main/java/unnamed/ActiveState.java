/*
 * Singleton state marker whose text form is "Active".
 */
package unnamed;

public final class ActiveState implements StateMarker {
    public static final ActiveState INSTANCE = new ActiveState();

    public ActiveState() {
    }

    public String toString() {
        return "Active";
    }
}
