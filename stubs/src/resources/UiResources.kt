// Stand-in for stringResource and Modifier.clip as compiled-form code names them (forwards to d3.a_2).
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object UiResources {
    @JvmStatic fun string(id: Int, composer: Composer): String = d3.a_2.M(id, composer)
    @JvmStatic fun formattedString(id: Int, formatArgs: Array<Any?>, composer: Composer): String = d3.a_2.N(id, formatArgs, composer)
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = d3.a_2.p(modifier, shape)
}
