// Stand-in for Coil's AsyncImage (the image loader is not served): it takes its layout space and
// draws nothing, so what lies under it (the cover gradient) shows.
package coil.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // The model is never loaded, and the content description sets no semantics label, unlike Coil.
    Box(modifier)
}
