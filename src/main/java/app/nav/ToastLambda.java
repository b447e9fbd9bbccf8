/*
 * Collects SignInError values from a flow and shows each one's message, built with the captured
 * Context, as a toast.
 */
package app.nav;

import android.content.Context;
import android.widget.Toast;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.events.SignInError;
import kotlinx.coroutines.flow.FlowCollector;

public final class ToastLambda implements FlowCollector {

    /**
     * 0 gives a short toast (length 0, LENGTH_SHORT); any other value gives a long one (length 1,
     * LENGTH_LONG).
     */
    public final int kind;
    public final Context context;

    public ToastLambda(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Returns Unit at once without suspending. A value that is not a SignInError throws
     * ClassCastException.
     */
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                SignInError signInError = (SignInError) value;
                Context context = this.context;
                Toast.makeText(context, signInError.message(context), 0).show();
                break;
            default:
                SignInError signInError2 = (SignInError) value;
                Context context2 = this.context;
                Toast.makeText(context2, signInError2.message(context2), 1).show();
                break;
        }
        return Unit.INSTANCE;
    }
}
