package A;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Stand-in holder: a = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
public final class m0_2 {
    private m0_2() {}
    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, X.o_2.unwrap(composer), changed);
    }
}
