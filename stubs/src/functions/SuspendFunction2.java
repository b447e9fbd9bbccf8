// Stand-in for the two-argument function type that the restart lambdas implement (kotlin Function2).
package functions;

public interface SuspendFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
