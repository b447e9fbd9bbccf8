package functions;

/** Readable invented name of kotlin.jvm.functions.Function1: instances pass as lambdas. */
public interface ValueAction extends kotlin.jvm.functions.Function1<Object, Object> {}
