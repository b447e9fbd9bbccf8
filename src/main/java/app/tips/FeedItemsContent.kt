package app.tips

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.items.FourArgFunction
import app.premium.ui.CardHeight

// Content for indexed list items; [kind] selects which placeholder is drawn.
class FeedItemsContent(val kind: Int) : FourArgFunction {
    @Composable
    override fun renderItemAt(scope: Any, index: Int): Any {
        // Kind 0 draws a single skeleton item. Every other kind draws a full-width rounded block
        // that is CardHeight tall.
        when (kind) {
            0 -> showSkeletonItem()
            else -> showSkeleton(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth().height(CardHeight), cornerRadius = 24.dp)
        }
        return Unit
    }
}
