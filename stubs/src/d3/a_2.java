package d3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Stand-in for an R8-merged holder: string resources (@Composable, called from Java with an explicit
 * composer), clip, kotlin.ranges helpers and a lazily built icon cache field.
 */
public final class a_2 {
    private a_2() {}

    /** Cache of the chevron ImageVector that tips/ArenaLambdaContent builds on first use. */
    public static ImageVector l;

    /** stringResource(id) */
    public static String M(int id, Composer composer) {
        return androidx.compose.ui.res.StringResourcesKt.stringResource(id, X.o_2.unwrap(composer), 0);
    }
    /** stringResource(id, *formatArgs) */
    public static String N(int id, Object[] formatArgs, Composer composer) {
        return androidx.compose.ui.res.StringResourcesKt.stringResource(id, formatArgs, X.o_2.unwrap(composer), 0);
    }
    /** pluralStringResource(id, count, *formatArgs) */
    public static String I(int id, int count, Object[] formatArgs, Composer composer) {
        return androidx.compose.ui.res.StringResourcesKt.pluralStringResource(id, count, formatArgs, X.o_2.unwrap(composer), 0);
    }
    /** Modifier.clip(shape) */
    public static Modifier p(Modifier modifier, Shape shape) {
        return androidx.compose.ui.draw.ClipKt.clip(modifier, shape);
    }
    /** start until end */
    public static kotlin.ranges.IntRange P(int start, int end) { return kotlin.ranges.RangesKt.until(start, end); }

    /** The filled MoreHoriz icon. */
    public static ImageVector B() {
        return androidx.compose.material.icons.filled.MoreHorizKt.getMoreHoriz(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** The filled Flag icon (report). */
    public static ImageVector y() {
        return androidx.compose.material.icons.filled.FlagKt.getFlag(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** coil's image-to-painter conversion (Image.asPainter(context, filterQuality)); coil is not served and no job loads an image through it. */
    public static Object h(Object image, Object context, int filterQuality) {
        throw new UnsupportedOperationException("coil image painter");
    }
}
