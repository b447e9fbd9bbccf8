package com.google.android.gms.internal.ads;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for an R8-outlined Compose helper that landed in this package: the set-compositeKeyHash
 * block of a layout node, `B3_2.t(hash, composer, hash, I0.j.g)` =
 * `composer.updateRememberedValue(hash); composer.apply(hash, setCompositeKeyHash)`.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class B3_2 {
    private B3_2() {}
    public static void t(int hash, Composer composer, int applied, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(applied, setter);
    }

    /** first + second (string concatenation). */
    public static String o(String first, String second) { return first + second; }
}
