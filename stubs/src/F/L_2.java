package F;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** Stand-in holder: b(initialPage, pageCount, composer, mask) = rememberPagerState (mask 2: offset fraction defaulted). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class L_2 {
    private L_2() {}
    public static PagerState b(int initialPage, Function0 pageCount, Composer composer, int mask) {
        // Offset fraction fixed at library default 0f; changed flags 0.
        return androidx.compose.foundation.pager.PagerStateKt.rememberPagerState(initialPage, 0f, pageCount, X.o_2.unwrap(composer), 0, mask);
    }
}
