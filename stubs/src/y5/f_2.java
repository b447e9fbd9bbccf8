package y5;

/** Short name of kotlin.jvm.functions.Function3; implementers write a, which invoke runs. */
public interface f_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    R a(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) { return a(p1, p2, p3); }
}
