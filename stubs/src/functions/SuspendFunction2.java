// Stand-in for the two-argument function type that the restart lambdas and the premium screens' lambda class implement (kotlin Function2).
package functions;

public interface SuspendFunction2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {}
