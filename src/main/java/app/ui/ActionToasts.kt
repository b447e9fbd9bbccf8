package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.tips.ArenaComposables
import app.tips.showToast as toast

/** A short toast of [resId] (Context.showToast). */
fun showToast(context: Context, resId: Int) = context.toast(resId)

/** Sets [state] to [transform] of its value (ArenaComposables.updateState). */
fun updateState(state: MutableState<Any?>, transform: (Any?) -> Any?) = ArenaComposables.updateState(state, transform)
