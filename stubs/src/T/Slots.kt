// Shared decoding for the flat compiled-form stand-ins of package T.
package T

import androidx.compose.ui.graphics.Color

/** A compiled-form content lambda (Function2 of (X.o_2, Int) or Function3 of (scope, X.o_2, Int)) as a real composable slot. */
@Suppress("UNCHECKED_CAST")
internal fun <T> slot(lambda: Any): T = f0.d_2.adapt(lambda) as T

/** A Color argument that arrives either boxed (source-form callers) or as its raw packed Long (compiled form). */
internal fun color(raw: Any?, default: Color): Color = if (raw == null) default else q0.p_2.decode(raw)
