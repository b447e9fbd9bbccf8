// Stand-in for an outlined pair of calls: Spacer(modifier.height(height)) followed by stringResource(id).
package text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object StringConcat {
    @JvmStatic fun spacedString(modifier: Modifier, height: Float, composer: Composer, id: Int, stringComposer: Composer): String {
        A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, height))
        return d3.a_2.M(id, stringComposer)
    }
}
