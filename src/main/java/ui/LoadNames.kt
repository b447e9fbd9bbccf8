/*
 * Gives ui-package names to the load result types and wraps two helpers: StateUpdate returns
 * Y4.m0_2 built from the tip and kind, and UiUtils forwards to updateState and showToast.
 */
package ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.tournament.Message
import app.ui.showToast
import app.ui.updateState

/** A load's state (app.tips.LoadResult): [Loading], [Loaded] with its data, or [LoadFailed]. */
typealias LoadState = app.tips.LoadResult
typealias Loading = app.tips.Loading
typealias Loaded = app.tips.Loaded
typealias LoadFailed = app.tips.LoadFailed

/** The update of a tip list for [tip]: kind 1 (a report) and kind 2 (a delete) take the tip out (Y4.m0_2). */
@Suppress("FunctionName")
fun StateUpdate(tip: Message, kind: Int): (Any?) -> Any? = Y4.m0_2(tip, kind)

/**
 * update casts away the state's type, so transform must return what the state's readers expect.
 */
object UiUtils {
    /** Sets [state] to [transform] of its value (app.ui.updateState). */
    @Suppress("UNCHECKED_CAST")
    fun update(state: MutableState<*>, transform: (Any?) -> Any?) = updateState(state as MutableState<Any?>, transform)

    /** A short toast of [resId] (app.ui.showToast). */
    fun toast(context: Context, resId: Int) = showToast(context, resId)
}
