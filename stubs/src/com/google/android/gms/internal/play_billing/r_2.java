// Stand-in for Play Billing's internal immutable list under its obfuscated name: k(list) copies it.
package com.google.android.gms.internal.play_billing;

import java.util.Collection;
import java.util.List;

public final class r_2 {
    private r_2() {}

    public static List<Object> k(Collection<?> list) {
        return List.copyOf(list);
    }
}
