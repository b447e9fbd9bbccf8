// Stand-in for material3's text field input phase, as app/ui/material/TextFieldKt.java reads it: focused,
// unfocused and empty, unfocused with text (the order its ordinal branches and TextFieldWhenMappings use).
package app.ui.material;

public enum TextFieldInputState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
