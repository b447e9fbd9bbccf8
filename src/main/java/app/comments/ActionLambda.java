/*
 * Binds the arguments of one ActionRailKt.ActionItem call so the composer can run it later as a
 * two-argument function. The constructor sets every field once. invoke reads them back unchanged
 * and adds only the composer and a changed value.
 */
package app.comments;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector $icon;
    public final String $label;
    public final String $timeout;
    public final long $tag;
    public final boolean $enabled;
    public final boolean $visible;
    public final boolean $checked;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final int $$changed;
    public final int $$default;

    public ActionLambda(androidx.compose.ui.graphics.vector.ImageVector iconImage, String label, String timeout, long tag, boolean enabled, boolean visible, boolean checked, kotlin.jvm.functions.Function0 noArgAction, int changed, int i2) {
        this.$icon = iconImage;
        this.$label = label;
        this.$timeout = timeout;
        this.$tag = tag;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$checked = checked;
        this.$onClick = noArgAction;
        this.$$changed = changed;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of $$changed is forced on before the value goes through X.b_2.B, and the result
        // becomes the changed argument. $$default is passed on as it was stored.
        int iB = X.b_2.B(this.$$changed | 1);
        ActionRailKt.ActionItem(this.$icon, this.$label, this.$timeout, this.$tag, this.$enabled, this.$visible, this.$checked, this.$onClick, composer, iB, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
