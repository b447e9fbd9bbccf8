// TextStyle's colour getter under its short name b(), callable from Java (app/ui/material/TextFieldKt.java):
// the Kotlin getter returns an inline Color and so has no Java spelling. The raw packed colour.
@file:JvmName("L_2Members")
package T0

import androidx.compose.ui.text.TextStyle

fun b(style: TextStyle): Long = q0.p_2.raw(style.color)
