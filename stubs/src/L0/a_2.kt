// Stand-in for the floating text action-mode callback (under the short name L0.a_2): shows the toolbar's actions
// [callback] as menu items and places the menu at its bounds m.
package L0

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

class a_2(private val callback: J0.a0_2.Callback) : ActionMode.Callback2() {
    private val actions get() = listOf(callback.n, callback.o, callback.p, callback.q, callback.r)

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        actions.forEachIndexed { index, action -> if (action != null) menu.add(0, index, index, ACTION_TITLES[index]) }
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        actions.getOrNull(item.itemId)?.invoke() ?: return false
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {}

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        val bounds = callback.m
        outRect.set(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
    }

    private companion object {
        val ACTION_TITLES = listOf("Copy", "Cut", "Paste", "Select all", "Autofill")
    }
}
