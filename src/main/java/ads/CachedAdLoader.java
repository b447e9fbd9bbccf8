/*
 * Suspend lambda that hands back a cached ServerPlus only when it can still be used. It returns
 * null if the state is null, if force is true, or if PlusStates.isValidAt rejects it at the
 * current wall-clock time, and otherwise returns the state itself.
 */
package ads;

import app.tournament.ServerPlus;
import kotlin.Unit;

public final class CachedAdLoader extends p5.i_2 implements y5.f_2<Object, Object, Object, Object> {
    public ServerPlus cached;
    public boolean force;

    public CachedAdLoader(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override 
    public final Object a(Object param, Object param2, Object param3) {
        boolean value = (Boolean) param;
        ServerPlus state = (ServerPlus) param2;
        kotlin.coroutines.Continuation continuationused = (kotlin.coroutines.Continuation) param3;
        // Each call builds a fresh instance to hold the inputs, so this instance's fields stay
        // untouched.
        var item = new CachedAdLoader(3, continuationused);
        item.force = value;
        item.cached = state;
        return item.h(Unit.INSTANCE);
    }

    @Override
    public final Object h(Object result) {
        boolean boolean2 = force;
        ServerPlus plusState = cached;
        h4.a_2.E(result);
        var now = System.currentTimeMillis();
        if(plusState == null) return null;
        if(boolean2) return null;
        if(!app.plus.PlusStates.isValidAt(plusState, now)) return null;
        return plusState;
    }
}
