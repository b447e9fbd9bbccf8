package h4;

/** Stand-in for obfuscated Kotlin and Compose helper functions. */
public final class a_2 {
    private a_2() {}

    /** kotlin.ResultKt.createFailure: the failed Result value that runCatching keeps. */
    public static Object p(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }

    /** kotlin.ResultKt.throwOnFailure: rethrows the exception a failed result holds. */
    public static void E(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}
