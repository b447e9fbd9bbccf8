// Stand-in for Guava's array-backed immutable list (obfuscated nC), as app/tabs/TabSession.kt uses it:
// m the empty list, q(items, count) a read-only list of the first count items.
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class nC {
    public static final List<Object> m = Collections.emptyList();

    private nC() {}

    public static List<Object> q(Object[] items, int count) {
        return count == 0 ? m : Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(items, count)));
    }
}
