// Stand-in for compose-ui's OffsetMapping companion (under the short name Y0.o_2): a = OffsetMapping.Identity.
package Y0

import androidx.compose.ui.text.input.OffsetMapping

object o_2 {
    @JvmField val a: OffsetMapping = OffsetMapping.Identity
}
