// Guava's ImmutableList of no items (obfuscated kC, the type of nC.m), as app/tabs/TabSession.kt holds it.
package com.google.android.gms.internal.ads

typealias kC = List<Any?>
