// Stand-in for the compiler-outlined end of a data class's toString: append the last value and the suffix.
package app.management.ui.text;

public final class StringBuilders {
    private StringBuilders() {}

    public static String appendAndFinish(int value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
