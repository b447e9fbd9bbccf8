package app.tips;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Every kind value runs the same body: callback.invoke(description). callback must be
 * non-null.
 */
public final class StringCallbackLambda implements Function0 {
    // selects which of the merged lambda bodies runs
    public final int kind;
    public final Function1 callback;
    public final String description;

    public StringCallbackLambda(Function1 callback, String description, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.description = description;
    }

    @Override
    public final Object invoke() {
        Function1 callback = this.callback;
        switch (this.kind) {
            case 0:
                callback.invoke(this.description);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(this.description);
                return Unit.INSTANCE;
            default:
                callback.invoke(this.description);
                return Unit.INSTANCE;
        }
    }
}
