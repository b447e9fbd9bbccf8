package I0;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for ComposeUiNode.Companion. Field form (most files): b = Constructor, f = SetMeasurePolicy,
 * e = SetResolvedCompositionLocals, g = SetCompositeKeyHash, d = SetModifier. Getter form
 * (ContentSwitcher.kt): a() = Constructor, c() = SetMeasurePolicy, e() = SetResolvedCompositionLocals,
 * b() = SetCompositeKeyHash, d() = SetModifier. Note: field b is not getter b().
 */
public final class j {
    private j() {}
    private static final ComposeUiNode.Companion C = ComposeUiNode.Companion;

    public static final Function0<ComposeUiNode> b = C.getConstructor();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> f = C.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> e = C.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, Integer, Unit> g = C.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Modifier, Unit> d = C.getSetModifier();

    public static Function0<ComposeUiNode> a() { return b; }
    public static Function2<ComposeUiNode, MeasurePolicy, Unit> c() { return f; }
    public static Function2<ComposeUiNode, CompositionLocalMap, Unit> e() { return e; }
    public static Function2<ComposeUiNode, Integer, Unit> b() { return g; }
    public static Function2<ComposeUiNode, Modifier, Unit> d() { return d; }
}
