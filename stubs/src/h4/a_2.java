package h4;

/** Stand-in for short-named Kotlin and Compose helper functions. */
public final class a_2 {
    private a_2() {}

    /** kotlin.ResultKt.createFailure: the failed Result value that runCatching keeps. */
    public static Object p(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a resumed coroutine was handed. */
    public static void E(Object result) { kotlin.ResultKt.throwOnFailure(result); }

    /** Int.sp: the packed TextUnit of value sp (as T.a1_2.unit reads it). */
    public static long u(int value) { return 0x1_0000_0000L | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL); }

    /** TextUnit(value, type): packs value with the raw unit type (0x1_0000_0000 = Sp). */
    public static long A(float value, long type) { return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL); }
    /** flow.collectAsState() with the caller's composer. */
    public static androidx.compose.runtime.State<Object> n(kotlinx.coroutines.flow.StateFlow<?> flow, androidx.compose.runtime.Composer composer) {
        return (androidx.compose.runtime.State<Object>) (androidx.compose.runtime.State<?>) androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, null, X.o_2.unwrap(composer), 0, 1);
    }

    /** The creator grid's count text (app.common.formatCount). */
    public static String s(int count) { return app.common.CommonKt.formatCount(count); }

    /** A creator's round initial avatar of size dp (app.creator.ui.creatorAvatar). */
    public static void d(String name, float size, androidx.compose.ui.Modifier modifier, Object color, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        app.creator.ui.GameScreensKt.creatorAvatar(name, size, modifier, color, composer, changed);
    }

    /** Channel(capacity, onBufferOverflow) (mask 4: onUndeliveredElement defaulted) */
    public static kotlinx.coroutines.channels.Channel c(int capacity, int mask, kotlinx.coroutines.channels.BufferOverflow overflow) {
        return kotlinx.coroutines.channels.ChannelKt.Channel(capacity, overflow, null);
    }
}
