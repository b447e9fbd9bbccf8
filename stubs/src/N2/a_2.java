// Stand-in for a short-named Kotlin function type: an error callback (Throwable) -> Unit.
package N2;

public interface a_2 extends kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {}
