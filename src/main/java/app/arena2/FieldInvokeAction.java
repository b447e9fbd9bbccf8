/*
 * A no-argument action that hands one part of the captured Game to a Function1 and returns
 * Unit.INSTANCE. It passes the id for kinds 0 and 3, creatorHandle for kinds 2, 5 and 6, and the
 * Game itself for kinds 1, 4 and every other kind.
 */
package app.arena2;

import app.tournament.Game;
import kotlin.Unit;

public final class FieldInvokeAction implements y5.a_2 {

    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final Game data;

    /**
     * Game fields are read only when invoke runs. With a null Game, the id and creatorHandle kinds
     * throw NullPointerException, while the other kinds pass null on.
     */
    public FieldInvokeAction(kotlin.jvm.functions.Function1 valueAction, Game event, int i) {
        this.kind = i;
        this.callback = valueAction;
        this.data = event;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.data.id);
                break;
            case 1: 
                this.callback.invoke(this.data);
                break;
            case 2: 
                this.callback.invoke(this.data.creatorHandle);
                break;
            case 3: 
                this.callback.invoke(this.data.id);
                break;
            case 4: 
                this.callback.invoke(this.data);
                break;
            case 5: 
                this.callback.invoke(this.data.creatorHandle);
                break;
            case 6: 
                this.callback.invoke(this.data.creatorHandle);
                break;
            default: 
                this.callback.invoke(this.data);
                break;
        }
        return Unit.INSTANCE;
    }
}
