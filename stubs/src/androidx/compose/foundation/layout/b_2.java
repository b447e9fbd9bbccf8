package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Stand-in for BoxScopeInstance (Kotlin-internal, JVM-public): `b_2.a` is the instance and
 * `boxScope.a(modifier, alignment)` is BoxScope.align.
 */
public final class b_2 implements BoxScope {
    /**
     * Forwards to BoxScopeInstance; in the library, BoxScopeInstance itself is the instance.
     */
    public static final b_2 a = new b_2();
    private b_2() {}
    public Modifier a(Modifier modifier, Alignment alignment) { return BoxScopeInstance.INSTANCE.align(modifier, alignment); }
    @Override public Modifier align(Modifier modifier, Alignment alignment) { return BoxScopeInstance.INSTANCE.align(modifier, alignment); }
    @Override public Modifier matchParentSize(Modifier modifier) { return BoxScopeInstance.INSTANCE.matchParentSize(modifier); }
}
