/*
 * Static helpers only, so the private constructor blocks instances.
 */
package app.support.text.helpers;

/**
 * Small string and arithmetic helpers shared by the listeners and views.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * new StringBuilder(null) throws NullPointerException, so start must not be null.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return newBuilder(start);
    }

    /**
     * Appends both parts to the builder and returns its text.
     */
    public static String concat(StringBuilder builder, String first, String second) {
        return appendAll(builder, first, second);
    }

    /**
     * Appends every part to the builder, which keeps them, and returns its text.
     */
    public static String appendAll(StringBuilder builder, String... parts) {
        // A null part is appended as the text "null". With no parts the builder's current text is
        // returned. For example, a builder holding "a" with parts "b" and "c" gives "abc", and the
        // builder keeps "abc".
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * value * num / den + offset, in integer arithmetic.
     */
    public static int scaleAndOffset(int value, int num, int den, int offset) {
        // Division truncates toward zero: 5, 3, 2, 1 gives 15 / 2 = 7, plus 1 = 8. A den of 0
        // throws ArithmeticException, and value * num wraps if it exceeds int range.
        return value * num / den + offset;
    }
}
