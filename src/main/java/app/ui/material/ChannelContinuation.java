package app.ui.material;

public final class ChannelContinuation extends p5.c_2 {
    public L5.j L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final L5.j this$0;

    public ChannelContinuation(L5.j owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object h(Object value) {
        this.result = value;
        // Keeps the value and sets label's sign bit, then re-enters c on this$0; the null carries
        // nothing.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.c(null, this);
    }
}
