package app.node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Invented name for ComposeUiNode.Companion (I0.j): the layout node factory and its property setters. */
public final class ComposeNode {
    private ComposeNode() {}
    public static final Function0<ComposeUiNode> Constructor = I0.j.b;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SetMeasurePolicy = I0.j.f;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SetResolvedCompositionLocals = I0.j.e;
    public static final Function2<ComposeUiNode, Integer, Unit> SetCompositeKeyHash = I0.j.g;
    public static final Function2<ComposeUiNode, Modifier, Unit> SetModifier = I0.j.d;
}
