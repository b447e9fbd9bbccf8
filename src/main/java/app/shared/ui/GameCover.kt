/*
 * Loads a game cover from a URL with Coil. Crop fills the given bounds and trims what spills over,
 * and the image has no content description.
 */
package app.shared.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A game's cover image from [url], cropped to [modifier]'s size (BoxSizeContent). */
@Composable
fun GameCover(url: String, modifier: Modifier) {
    AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
}
