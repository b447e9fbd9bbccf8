// Stand-in for material3 buttons in flat compiled form.
// d(onClick, modifier, enabled, colors, content, composer, changed, default) = IconButton (the content
//   slot is param 5: `ComposableLambdas.iconButtonContent`; one parameter, likely interactionSource, is
//   absent from the compiled call). $default bits: 1 modifier, 2 enabled, 3 colors.
// f(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, default): a
//   10-parameter button whose content is param 9 (changed 0x30000000) — TextButton is a GUESS; three
//   parameters are absent from the compiled call. $default bits 1..8 all defaulted at every call site.
package T

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object y0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any, composer: X.o_2, changed: Int, default: Int) {
        val m = if (default and 2 != 0 || modifier == null) Modifier else modifier
        val e = if (default and 4 != 0) true else enabled
        val inner: @Composable () -> Unit = slot(content)
        // colors is never passed on, so IconButton always uses its default colours even when the
        // caller supplies some.
        val body: @Composable () -> Unit = { IconButton(onClick = { onClick.invoke() }, modifier = m, enabled = e, content = inner) }
        (body as Function2<Composer, Int, Unit>).invoke(composer.getReal(), changed and 1)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, content: Any,
          composer: X.o_2, changed: Int, default: Int) {
        val m = if (default and 2 != 0 || modifier == null) Modifier else modifier
        val e = if (default and 4 != 0) true else enabled
        val inner: @Composable RowScope.() -> Unit = slot(content)
        // shape, colors and elevation are dropped, so TextButton's own defaults always apply.
        val body: @Composable () -> Unit = { TextButton(onClick = { onClick.invoke() }, modifier = m, enabled = e, content = inner) }
        (body as Function2<Composer, Int, Unit>).invoke(composer.getReal(), changed and 1)
    }
}
