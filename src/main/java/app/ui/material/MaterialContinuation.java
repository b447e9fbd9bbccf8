package app.ui.material;

public final class MaterialContinuation extends p5.c_2 {
    public Object result;
    public int label;

    @Override
    public final Object h(Object value) {
        this.result = value;
        // Keeps the value and sets label's sign bit, then re-enters with this object and two
        // nulls.
        this.label |= Integer.MIN_VALUE;
        return androidx.compose.material3.internal.a_2.a(null, null, this);
    }

    public MaterialContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
