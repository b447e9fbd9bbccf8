package app.ui.material;

public final class ModelContinuation extends p5.c_2 {
    public ModelStore L$0;
    public Object result;
    public int label;
    public final ModelStore this$0;

    public ModelContinuation(ModelStore modelStore, p5.c_2 continuation) {
        super(continuation);
        this.this$0 = modelStore;
    }

    @Override
    public final Object h(Object value) {
        this.result = value;
        // Keeps the value and sets label's sign bit, then re-enters load; both nulls carry
        // nothing.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, null, this);
    }
}
