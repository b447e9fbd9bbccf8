/*
 * Composable lambda object for the delete confirmation text: kind 0 gives the title and any other
 * kind the body. Each branch picks an account string resource when the summary state holds a
 * PlayerSummary and a data string resource when it holds null, then passes d3.a_2.M of that
 * resource to T.a1_2.b.
 */
package app.creator.ui;

import app.tournament.PlayerSummary;
import com.getpingplay.app.R;
import kotlin.Unit;

public final class DeleteDialogAction implements y5.e_2 {
    public final int kind;
    public final androidx.compose.runtime.State summary;

    public DeleteDialogAction(androidx.compose.runtime.MutableState summary, int kind) {
        this.kind = kind;
        this.summary = summary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        X.o_2 composer = (X.o_2) obj;
        switch (this.kind) {
            case 0:
                {
                    int changed = (Integer) obj2;
                    // The branch runs only when composer.O returns true for the low bit and the
                    // test (changed & 3) != 2. With changed 2 that test is false; with 3 it is
                    // true. Otherwise composer.R is called instead.
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        androidx.compose.runtime.State summary = this.summary;
                        T.a1_2.b(d3.a_2.M(((PlayerSummary) summary.getValue()) != null ? R.string.delete_account_title : R.string.delete_data_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = (Integer) obj2;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        androidx.compose.runtime.State summary = this.summary;
                        T.a1_2.b(d3.a_2.M(((PlayerSummary) summary.getValue()) != null ? R.string.delete_account_body : R.string.delete_data_body, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
