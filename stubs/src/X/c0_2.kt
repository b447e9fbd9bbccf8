// Stand-in for the int snapshot state (obfuscated X.c0_2): c0_2(value) = mutableIntStateOf(value),
// h() = intValue.
package X

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

fun c0_2(value: Int): MutableIntState = mutableIntStateOf(value)

fun MutableIntState.h(): Int = intValue
