/*
 * Declares the bottom bar's tabs, each with a label string and outlined and filled icons, and the
 * home feed's lists with their labels. Declaration order is display order, so moving an entry
 * moves it on screen and changes its ordinal.
 */
package app.arena2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material.icons.outlined.EmojiEvents
import androidx.compose.material.icons.outlined.Explore
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.WorkspacePremium
import androidx.compose.ui.graphics.vector.ImageVector
import com.getpingplay.app.R

/** The bottom bar's tabs, in bar order. */
enum class MainTab(val labelRes: Int, val icon: ImageVector, val selectedIcon: ImageVector) {
    Home(R.string.tab_home, Icons.Outlined.Home, Icons.Filled.Home),
    /**
     * The explore tab's entry is named Default; lookups by name must use that name.
     */
    Default(R.string.tab_explore, Icons.Outlined.Explore, Icons.Filled.Explore),
    Premium(R.string.tab_premium, Icons.Outlined.WorkspacePremium, Icons.Filled.WorkspacePremium),
    Arena(R.string.tab_arena, Icons.Outlined.EmojiEvents, Icons.Filled.EmojiEvents),
    Profile(R.string.tab_profile, Icons.Outlined.Person, Icons.Filled.Person);

    /**
     * IDLE is a getter returning Home on each read, not a separate entry.
     */
    companion object {
        /** Signing out returns to Home. */
        val IDLE get() = Home
    }
}

typealias Tab = MainTab

/** The home feed's lists, in top bar order. */
enum class FeedRoute(val labelRes: Int) {
    Following(R.string.following),
    ForYou(R.string.for_you),
    Discover(R.string.discover),
}

typealias Section = FeedRoute
