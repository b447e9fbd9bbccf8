// Guava's ImmutableList (obfuscated JC), as app/tabs/TabSession.kt returns it: a read-only list.
package com.google.android.gms.internal.ads

typealias JC = List<Any?>
