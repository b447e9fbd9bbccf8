// Stand-in for compose-ui's layout id parent data (under the short name G0.u_2), as app/ui/material/TextFieldKt.java
// reads it: z = layoutId.
package G0;

import androidx.compose.ui.layout.LayoutIdParentData;

public class u_2 implements LayoutIdParentData {
    public final Object z;

    public u_2(Object layoutId) {
        this.z = layoutId;
    }

    @Override
    public Object getLayoutId() {
        return z;
    }
}
