package node;

/**
 * Stand-in for ComposeUiNode.Companion's node factory and setters as compiled-form code names them
 * (forwards to I0.j). Java: ComposeUiNode is Kotlin-internal, JVM-public.
 */
@SuppressWarnings("rawtypes")
public final class NodeSetters {
    private NodeSetters() {}
    public static final kotlin.jvm.functions.Function0 nodeFactory = I0.j.b;
    public static final kotlin.jvm.functions.Function2 setMeasurePolicy = I0.j.f;
    public static final kotlin.jvm.functions.Function2 setLocalMap = I0.j.e;
    public static final kotlin.jvm.functions.Function2 setKeyHash = I0.j.g;
    public static final kotlin.jvm.functions.Function2 setModifier = I0.j.d;
}
