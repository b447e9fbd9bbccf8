// Stand-in for an obfuscated Kotlin function type (DESIGN rule 7): an error callback (Throwable) -> Unit.
package N2;

public interface a_2 extends kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {}
