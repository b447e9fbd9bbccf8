// Stand-in for media3's track info factory (obfuscated m_2), as app/tabs/TabSession.kt implements it:
// s(group index, group, format supports) lists one info per track.
package com.google.android.gms.internal.ads

interface m_2 {
    fun s(group: Int, tracks: B8, supports: IntArray): List<Any?>
}
