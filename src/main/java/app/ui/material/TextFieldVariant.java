/*
 * Two field styles; TextField compares Filled in its first change slot.
 */
package app.ui.material;

public enum TextFieldVariant {
    Filled,
    Outlined
}
