package h4;

/** Stand-in for obfuscated Kotlin and Compose helper functions. */
public final class a_2 {
    private a_2() {}

    /** kotlin.ResultKt.createFailure: the failed Result value that runCatching keeps. */
    public static Object p(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a resumed coroutine was handed. */
    public static void E(Object result) { kotlin.ResultKt.throwOnFailure(result); }

    /** Int.sp: the packed TextUnit of value sp (as T.a1_2.unit reads it). */
    public static long u(int value) { return 0x1_0000_0000L | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL); }

    /** Int.toString(): a count as the players text shows it. */
    public static String s(int value) { return String.valueOf(value); }

    /** TextUnit(value, type): packs value with the raw unit type (0x1_0000_0000 = Sp). */
    public static long A(float value, long type) { return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL); }
    /** flow.collectAsState() with the caller's composer. */
    public static androidx.compose.runtime.State<Object> n(kotlinx.coroutines.flow.StateFlow<?> flow, androidx.compose.runtime.Composer composer) {
        return (androidx.compose.runtime.State<Object>) (androidx.compose.runtime.State<?>) androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, null, X.o_2.unwrap(composer), 0, 1);
    }
}
