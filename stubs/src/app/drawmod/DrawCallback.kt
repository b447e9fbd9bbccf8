// Stand-in for the merged draw lambda class of Compose's drawing modifiers, kind 1: runs a draw block.
package app.drawmod

import app.draw.DrawScopeExt

class DrawCallback(val kind: Int, val block: (Any?) -> Any?) : (DrawScopeExt) -> Unit {
    override fun invoke(scope: DrawScopeExt) {
        block(scope)
    }
}
