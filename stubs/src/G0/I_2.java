// Stand-in for compose-ui's IntrinsicMeasurable (under the short name G0.I_2), as app/ui/material/TextFieldKt.java
// reads it: C() = parentData.
package G0;

import androidx.compose.ui.layout.IntrinsicMeasurable;

public interface I_2 extends IntrinsicMeasurable {
    default Object C() {
        return getParentData();
    }
}
