package coroutines;

public final class SuspendContinuation extends p5.c_2 {
    public y5.e_2 owner;
    public Object first;
    public Object argument;
    public int stateFlags;

    public SuspendContinuation(n5.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object h(Object result) {
        this.argument = result;
        // The sign bit marks a resume, so run continues from this saved frame instead of its
        // arguments.
        this.stateFlags |= Integer.MIN_VALUE;
        return SuspendingCalls.run(null, null, null, this);
    }
}
