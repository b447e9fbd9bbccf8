package A;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Stand-in holder: a = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
public final class w_2 {
    private w_2() {}
    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, X.o_2.unwrap(composer), changed);
    }
}
