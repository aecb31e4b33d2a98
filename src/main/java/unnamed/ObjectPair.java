/*
 * An immutable pair of two objects; sendApiRequest returns its status and body in one. equals and
 * hashCode call methods on both fields, so both must be non-null. The XOR makes (a, b) and (b, a)
 * hash alike.
 */
package unnamed;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object f, Object s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectPair p) {
            return (p.first.equals(this.first)) && (p.second.equals(this.second));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.first.hashCode() ^ this.second.hashCode();
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
