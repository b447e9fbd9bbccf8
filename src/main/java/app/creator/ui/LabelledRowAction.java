/*
 * Composable lambda object that, when invoked with a composer, calls GameScreensKt.StatCard with
 * its captured title, subtitle, value, modifier, flag and click action, then returns
 * Unit.INSTANCE.
 */
package app.creator.ui;

import kotlin.Unit;

public final class LabelledRowAction implements y5.e_2 {
    public final String title;
    public final String subtitle;
    public final String value;
    public final androidx.compose.ui.Modifier owner;
    public final boolean flag;
    public final y5.a_2 onClick;
    public final int defaults;

    public LabelledRowAction(String title, String subtitle, String value, androidx.compose.ui.Modifier owner, boolean flag, y5.a_2 onClick, int i, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.owner = owner;
        this.flag = flag;
        this.onClick = onClick;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        X.o_2 composer = (X.o_2) obj;
        ((Integer) obj2).intValue();
        String title = this.title;
        String subtitle = this.subtitle;
        String value = this.value;
        androidx.compose.ui.Modifier owner = this.owner;
        boolean flag = this.flag;
        y5.a_2 onClick = this.onClick;
        // The flags come from the constant 7 on every call; the incoming Integer is unboxed but
        // not used.
        int changed = X.b_2.B(7);
        // defaults is forwarded as given, after the composer and flags, as StatCard's last
        // argument.
        GameScreensKt.StatCard(title, subtitle, value, owner, flag, onClick, composer, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
