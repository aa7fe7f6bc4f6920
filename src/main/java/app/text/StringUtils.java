package app.text;

/**
 * String helpers for file names.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The name with leading and trailing whitespace removed. */
    public static String normalize(String name) {
        return name.trim();
    }
}
