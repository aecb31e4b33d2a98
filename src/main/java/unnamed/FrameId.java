/*
 * Wraps a frame number. Equality and hash use only that number, and the text form is "Frame-"
 * followed by it, so 42 gives "Frame-42".
 */
package unnamed;

public final class FrameId {
    public final long value;

    public FrameId(long value) {
        this.value = value;
    }

    public static String format(long frameNumber) {
        StringBuilder sb = new StringBuilder();
        sb.append("Frame-");
        sb.append(frameNumber);
        return sb.toString();
    }

    @Override
    public boolean equals(Object object) {
        return (object instanceof FrameId) && value == ((FrameId) object).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return format(value);
    }
}
