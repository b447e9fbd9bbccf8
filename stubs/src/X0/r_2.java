package X0;

import androidx.compose.ui.text.font.FontWeight;

/** Stand-in for FontWeight's companion under its short name: r = SemiBold. */
public final class r_2 {
    private r_2() {}

    public static final FontWeight r = FontWeight.Companion.getSemiBold();
    /** Bold. */
    public static final FontWeight s = FontWeight.Companion.getBold();
}
