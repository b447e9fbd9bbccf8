/*
 * Groups a static entry point for the Explore tab and a ready-made Save label under one object, so
 * callers going through the GameScreensKt alias reach both as plain static members.
 */
package app.creator.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.events.RewardManager
import com.getpingplay.app.R

/**
 * GameScreensKt's members as compiled-form Kotlin (arena2/ReportLambda) names them: Kotlin can't
 * name the file class of GameScreens.kt, so the name stands for this object.
 */
typealias GameScreensKt = GameScreensFlat

/**
 * exploreTab passes every argument through unchanged to the top-level exploreTab; confirmLabel is
 * one shared lambda that looks up the Save string each time it composes.
 */
object GameScreensFlat {
    /** The Explore tab, flat form ([app.creator.ui.exploreTab]; ReportLambda kind 10). */
    @JvmStatic
    fun exploreTab(viewModel: RewardManager, onOpen: Function2<*, *, *>, onOpenCreator: Function1<*, *>, composer: Composer, changed: Int) =
        app.creator.ui.exploreTab(viewModel, onOpen, onOpenCreator, composer, changed)

    /** The player-name dialog's Save label. */
    @JvmField
    val confirmLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.save)) }
}
