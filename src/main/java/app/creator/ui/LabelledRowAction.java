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

    public LabelledRowAction(String str, String str2, String str3, androidx.compose.ui.Modifier owner, boolean z, y5.a_2 onClick, int i, int defaults) {
        this.title = str;
        this.subtitle = str2;
        this.value = str3;
        this.owner = owner;
        this.flag = z;
        this.onClick = onClick;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        X.o_2 composer = (X.o_2) obj;
        ((Integer) obj2).intValue();
        String title = this.title;
        String subtitle = this.subtitle;
        String str = this.value;
        androidx.compose.ui.Modifier owner = this.owner;
        boolean z = this.flag;
        y5.a_2 onClick = this.onClick;
        // Uses the constant X.b_2.B(7) rather than any stored value. defaults is forwarded as
        // StatCard's last argument.
        int changed = X.b_2.B(7);
        GameScreensKt.StatCard(title, subtitle, str, owner, z, onClick, composer, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
