/*
 * Resume point for RefreshTask.refresh, with Z$0 holding a boolean local across the suspension; h
 * saves the result, sets label's sign bit and re-enters refresh with false and this object.
 */
package app.events;

public final class StateContinuation extends p5.c_2 {
    public boolean Z$0;
    public Object result;
    public int label;
    public final RefreshTask this$0;

    public StateContinuation(RefreshTask refreshTask, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = refreshTask;
    }

    @Override
    public final Object h(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refresh(false, this);
    }
}
