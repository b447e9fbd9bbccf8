/*
 * Resets two Compose states when invoked: primary is always set to null, and secondary is reset to
 * an empty string for kind 0 or to Boolean.FALSE for every other kind.
 */
package app.creator.ui;

import kotlin.Unit;

public final class FlagTextResetAction implements y5.a_2 {
    public final int kind;
    public final androidx.compose.runtime.MutableState primary;
    public final androidx.compose.runtime.MutableState secondary;

    public FlagTextResetAction(androidx.compose.runtime.MutableState primary, androidx.compose.runtime.MutableState secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        // Case 1 and the default case do identical work, so any kind other than 0 gives the
        // Boolean reset.
        switch (this.kind) {
            case 0:
                this.primary.setValue((Object) null);
                this.secondary.setValue("");
                break;
            case 1:
                this.primary.setValue((Object) null);
                this.secondary.setValue(Boolean.FALSE);
                break;
            default:
                this.primary.setValue((Object) null);
                this.secondary.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
