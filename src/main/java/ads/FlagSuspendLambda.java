/*
 * Suspend lambda that returns the boolean given as its first argument, after passing the resume
 * value to h4.a_2.E.
 */
package ads;

import kotlin.Unit;

public final class FlagSuspendLambda extends p5.i_2 implements y5.f_2<Object, Object, Object, Object> {
    public boolean flag;

    public FlagSuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object a(Object param, Object param2, Object param3) {
        boolean value = (Boolean) param;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) param3;
        // Each call gets a fresh instance to carry the flag, so calls never share this instance's
        // flag field.
        FlagSuspendLambda suspendLambda = new FlagSuspendLambda(3, completion);
        suspendLambda.flag = value;
        return suspendLambda.h(Unit.INSTANCE);
    }

    @Override
    public final Object h(Object result) {
        boolean value = flag;
        h4.a_2.E(result);
        return value;
    }
}
