// Invented name for Compose helpers that compiled-form code calls: Modifier.clip and pluralStringResource.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.widgets

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext

object UiKit {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /**
     * Reads only LocalContext, unlike Compose's pluralStringResource, which also reads
     * LocalConfiguration.
     */
    @JvmStatic fun pluralString(id: Int, count: Int, args: Array<Any?>, composer: androidx.compose.runtime.Composer): String =
        composer.consume(LocalContext).resources.getQuantityString(id, count, *args)
}
