// Stand-in for the restart lambda of TextFieldKt.TextField (app/ui/material/TextFieldKt.java): it holds every
// argument and the caller's changed flags.
package J;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.input.VisualTransformation;

import app.ui.material.TextFieldKt;

public final class k_2 implements y5.Function2 {
    private final String value;
    private final y5.e_2 leadingIcon;
    private final VisualTransformation inputTransform;
    private final y5.e_2 trailingIcon;
    private final y5.e_2 label;
    private final y5.e_2 prefix;
    private final y5.e_2 suffix;
    private final boolean enabled;
    private final boolean singleLine;
    private final InteractionSource focusRequester;
    private final PaddingValues keyboardActions;
    private final T.L0_2 colors;
    private final y5.e_2 supportingText;
    private final int changed;
    private final int changed1;

    public k_2(String value, y5.e_2 leadingIcon, VisualTransformation inputTransform, y5.e_2 trailingIcon, y5.e_2 label,
            y5.e_2 prefix, y5.e_2 suffix, boolean enabled, boolean singleLine, InteractionSource focusRequester,
            PaddingValues keyboardActions, T.L0_2 colors, y5.e_2 supportingText, int changed, int changed1) {
        this.value = value;
        this.leadingIcon = leadingIcon;
        this.inputTransform = inputTransform;
        this.trailingIcon = trailingIcon;
        this.label = label;
        this.prefix = prefix;
        this.suffix = suffix;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.focusRequester = focusRequester;
        this.keyboardActions = keyboardActions;
        this.colors = colors;
        this.supportingText = supportingText;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        TextFieldKt.TextField(value, leadingIcon, inputTransform, trailingIcon, label, prefix, suffix, enabled, singleLine,
                focusRequester, keyboardActions, colors, supportingText, (X.o_2) composer, X.b_2.B(changed | 1), X.b_2.B(changed1));
        return kotlin.Unit.INSTANCE;
    }
}
