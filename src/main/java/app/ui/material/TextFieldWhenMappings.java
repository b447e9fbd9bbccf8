/*
 * Precomputes switch tables for enum ordinals: inputStateMapping sends TextFieldInputState
 * ordinals 0, 1 and 2 to 1, 2 and 3. TextField's color switches therefore take ordinal 0 as case 1
 * and the other ordinals as the default.
 */
package app.ui.material;

public abstract class TextFieldWhenMappings {
    public static final int[] inputStateMapping;

    static {
        int[] variantMapping = new int[TextFieldVariant.values().length];
        try {
            variantMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            variantMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] stateMapping = new int[TextFieldInputState.values().length];
        try {
            stateMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        inputStateMapping = stateMapping;
    }
}
