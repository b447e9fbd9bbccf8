package coroutines;

public final class SuspendContinuationWithResult extends p5.c_2 {
    public Object result;
    public int stateFlags;

    public SuspendContinuationWithResult(n5.c_2 completion) {
        super(completion);
    }

    @Override 
    public final Object h(Object result) {
        this.result = result;
        // The sign bit marks a resume, so the call continues from this saved frame.
        this.stateFlags |= Integer.MIN_VALUE;
        return A0.d_2.i(null, this);
    }
}
