package unnamed;

/** String helpers: number parsing and case-aware matching. */
public abstract class StringHelpers {

    /** The decimal number in the text, or null when it is not one. */
    public static Long toLongOrNull(String text) {
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static boolean contains(String text, String part, boolean ignoreCase) {
        if (!ignoreCase) return text.contains(part);
        for (int i = 0; i + part.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, part, 0, part.length())) return true;
        }
        return false;
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
