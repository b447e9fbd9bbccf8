// Stand-in for SemanticsActions' keys as DispatchLambda kind 24 names them: primaryAction = OnClick.
package app.semantics

import androidx.compose.ui.semantics.SemanticsActions

object ActionKeys {
    @JvmField val primaryAction = SemanticsActions.OnClick
}
