/*
 * Renders the destination for the screen passed in, inside an animated screen transition. A null
 * screen shows the home shell: one of five tabs picked by screenState, animated bar content, and
 * BottomBar. Each known screen type gets its own full screen: game profile, account, achievements,
 * tips, thread, premium game, player, creator or player record. The b method builds the callbacks
 * each screen needs from the constructor's navigator, backStack, state holders and lambdas. It
 * stores them through composer slots, which are rebuilt only when a key changes or the slot holds
 * the empty sentinel. An unhandled tab, section or screen type throws F4.q_2.
 */
package app.arena2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitState
import androidx.compose.foundation.pager.PagerState

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.RectangleShape
import app.account.SignOut
import app.browse.AchievementsScreen
import app.browse.SearchScreen
import app.browse.StoreTab
import app.collection.ProfileSync
import app.data.Game
import app.data.Session
import app.details.OpenGame
import app.main.MainViewModel
import app.motion.SlideOffset
import app.pages.DownloadsTab
import app.pages.PlayerScreen
import app.pages.ProfileScreen
import app.screens.AccountScreen
import app.screens.GameDetailsScreen
import app.screens.LibraryTab
import app.screens.PublisherScreen
import app.screens.SettingsTab
import app.shelf.GameShelf
import app.theme.ThemeColors
import app.tournament.TournamentBanner

import com.google.android.gms.internal.ads.B3_2
import kotlinx.coroutines.CoroutineScope

// Content of the screen-switching animation; group keys and changed-flag masks follow the compiled composable.
class ContentSwitcher(
    val navigator: MainViewModel,
    val catalogGames: State<*>,
    val openProfile: Function1<*, *>,
    val openDetails: Function1<*, *>,
    val onOpenChallenge: Function1<*, *>,
    val openGames: Function2<*, *, *>,
    val navBarBottom: Float,
    val screenState: MutableState<Tab>,
    val forYouGames: List<*>,
    forYouPager: PagerState,
    val discoverGames: List<*>,
    discoverPager: PagerState,
    val followingGames: List<*>,
    followingPager: PagerState,
    val tabState: MutableState<Section>,
    val onShowInvite: Function1<*, *>,
    val navigate: Function1<*, *>,
    val bottomBarOverlay: MutableState<Boolean>,
    val tournamentBanner: TournamentBanner,
    val openGame: Function1<*, *>,
    profile: State<*>,
    val backStack: SnapshotStateList<Screen>,
    val scope: CoroutineScope,
    val context: Context
) : y5.g<AnimatedVisibilityScope, Screen?, X.o_2, Int, Unit> {
    /**
     * The three selections and profile are exposed under the types that GameShelf and HomeHeader
     * receive.
     */
    val forYouPager: PagerState = forYouPager
    val discoverPager: PagerState = discoverPager
    val followingPager: PagerState = followingPager
    val profile: State<*> = profile

    /**
     * Branches on screen in a fixed order: null first, then each type or singleton in turn, with
     * PlayerRecord last. Each branch returns Unit after its closing calls on composer. The changed
     * mask is only read for the 0x70 bits, which decide whether screen-keyed callbacks are
     * rebuilt.
     */
    override fun b(
        animatedScope: AnimatedVisibilityScope,
        screen: Screen?,
        composer: X.o_2,
        changed: Int
    ): Unit {
        val modifierCompanion = j0.m_2.b
        val unit = Unit
        val topStart = j0.c_2.l
        // Identity sentinel. Every cached slot below is rebuilt when composer.L() returns this
        // exact object. A stored null is a real value and is not rebuilt on its own.
        val empty = X.k_2.a
        // True only while the transition's target is Visible. Content gated on it, such as the
        // home shelf, the collection shelf and PlayerScreen, is dropped once the target becomes
        // another state, for example while the screen animates out.
        val visible = animatedScope.transition.targetState == EnterExitState.Visible
        // A null screen means the home shell: a box filled with the backdrop colour holding the
        // selected tab, the animated bar content and BottomBar.
        if (screen == null) {
            composer.X(-1077655405)
            val fill = androidx.compose.foundation.layout.d_2.c
            val backdropModifier = androidx.compose.foundation.a_2.b(fill, ThemeColors.backdrop, RectangleShape)
            val boxPolicy = A.p_2.d(topStart, false)
            val keyHash = composer.P
            val locals = composer.m()
            val boxModifier = j0.a_2.c(composer, backdropModifier)
            val nodeFactory = I0.j.b
            composer.a0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.k0()
            }
            val setPolicy = I0.j.f
            X.b_2.y(composer, boxPolicy, setPolicy)
            val setLocals = I0.j.e
            X.b_2.y(composer, locals, setLocals)
            val setKeyHash = I0.j.g
            if (composer.O || composer.L() != keyHash) {
                B3_2.t(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = I0.j.d
            X.b_2.y(composer, boxModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // Space left for the bar. With navBarBottom 24, tab content is padded by
            // BottomBarHeight + 24, and BottomBar gets 10 more on top of that.
            val bottomPadding = BottomBarHeight + navBarBottom
            // Chosen by screenState ordinal. 0 is the shelf tab with its header. 1 to 4 are
            // LibraryTab, DownloadsTab, StoreTab and SettingsTab, each padded at the bottom by
            // bottomPadding. Any other ordinal throws.
            when (screenState.value.ordinal) {
                0 -> {
                    composer.X(-1969010686)
                    // Unlike cases 2 to 4, this box builds its own fill modifier, key hash and
                    // node factory rather than reusing those from the outer box.
                    val tabModifier = A.b_2.n(androidx.compose.foundation.layout.d_2.c(modifierCompanion))
                    val tabPolicy = A.p_2.d(topStart, false)
                    val tabKeyHash = X.b_2.q(composer)
                    val tabLocals = composer.x()
                    val tabBoxModifier = j0.a_2.c(composer, tabModifier)
                    val tabFactory = I0.j.a()
                    composer.a0()
                    if (composer.A()) {
                        composer.l(tabFactory)
                    } else {
                        composer.k0()
                    }
                    X.b_2.y(composer, tabPolicy, I0.j.c())
                    X.b_2.y(composer, tabLocals, I0.j.e())
                    val setTabKeyHash = I0.j.b()
                    if (composer.A() || composer.L() != tabKeyHash) {
                        B3_2.t(tabKeyHash, composer, tabKeyHash, setTabKeyHash)
                    }
                    X.b_2.y(composer, tabBoxModifier, I0.j.d())
                    // The shelf is composed only while visible. While the screen is leaving, this
                    // tab keeps just the header block below.
                    if (visible) {
                        composer.X(724294577)
                        composer.V(-115182087, tabState.value)
                        // The section ordinal picks the list and its pager: 0 following, 1
                        // for-you, 2 discover. Both go into j4.d_2.E and are read back as its l
                        // and m. An ordinal above 2 throws.
                        val shelf = when (tabState.value.ordinal) {
                            0 -> j4.d_2.E(followingGames, followingPager)
                            1 -> j4.d_2.E(forYouGames, forYouPager)
                            2 -> j4.d_2.E(discoverGames, discoverPager)
                            else -> throw F4.q_2()
                        }
                        val shelfItems = shelf.l as List<*>
                        val shelfPager = shelf.m as PagerState
                        // With an empty list, EmptyShelf is shown instead of GameShelf. It
                        // receives a StateSetter over screenState with argument 1 and one over
                        // tabState with argument 3. Each is rebuilt when composer.g reports its
                        // holder changed.
                        if (shelfItems.isEmpty()) {
                            composer.X(724691594)
                            val screenChanged = composer.g(screenState)
                            var resetScreen = composer.L()
                            if (screenChanged || resetScreen === empty) {
                                resetScreen = StateSetter(screenState, 1)
                                composer.h0(resetScreen)
                            }
                            val tabChanged = composer.g(tabState)
                            var resetTab = composer.L()
                            if (tabChanged || resetTab === empty) {
                                resetTab = StateSetter(tabState, 3)
                                composer.h0(resetTab)
                            }
                            EmptyShelf(resetScreen as y5.a_2<*>, resetTab as y5.a_2<*>, composer, 0)
                            composer.s()
                        } else {
                            composer.X(724875207)
                            // Built once and never rebuilt, so this StateUpdater keeps the
                            // bottomBarOverlay holder from first composition. GameShelf receives
                            // it as its scroll handler, and bottomBarOverlay is the flag that
                            // headerVisible and the BottomBar check below read.
                            var scrollHandler = composer.L()
                            if (scrollHandler === empty) {
                                scrollHandler = StateUpdater(bottomBarOverlay, 1)
                                composer.h0(scrollHandler)
                            }
                            // The home shelf is padded by bottomPadding so its last items sit
                            // above the bar. No extra header or footer content is passed in the
                            // null argument.
                            GameShelf(
                                navigator, shelfItems, shelfPager, openProfile, openDetails, null, bottomPadding,
                                scrollHandler as y5.c_2<*, *>, onShowInvite, navigate, composer, 100887552, 64
                            )
                            composer.s()
                        }
                        composer.p(false)
                    } else {
                        composer.X(709006090)
                    }
                    composer.s()
                    // The header shows only while bottomBarOverlay is false. It is composed
                    // outside the visible check, so it stays through the screen's exit.
                    val headerVisible = !bottomBarOverlay.value
                    // Enter combines a fade with a slide by SlideOffset(13); exit below combines a
                    // fade with SlideOffset(14). Both offsets are built once and reused for the
                    // life of the slot.
                    val enterFade = s.A_2.a(null, 3)
                    var enterOffset = composer.L()
                    if (enterOffset === empty) {
                        enterOffset = SlideOffset(13)
                        composer.h0(enterOffset)
                    }
                    val headerEnter = enterFade.a(s.A_2.e(enterOffset as y5.c_2<*, *>))
                    val exitFade = s.A_2.b(null, 3)
                    var exitOffset = composer.L()
                    if (exitOffset === empty) {
                        exitOffset = SlideOffset(14)
                        composer.h0(exitOffset)
                    }
                    val headerExit = exitFade.a(s.A_2.f(exitOffset as y5.c_2<*, *>))
                    // HomeHeader is built fresh on each pass from the current holders and lambdas,
                    // then handed to f0.i_2.d under a fixed key.
                    val header = HomeHeader(tabState, screenState, tournamentBanner, navigator, openGame, profile, onShowInvite)
                    androidx.compose.animation.b_2.c(
                        headerVisible, null, headerEnter, headerExit, null,
                        f0.i_2.d(390564560, header, composer), composer, 3456, 18
                    )
                    composer.r()
                    composer.s()
                }
                1 -> {
                    composer.X(-1968906916)
                    // Pads only the bottom by bottomPadding. With bottomPadding 80, the library
                    // content ends 80 above the box's bottom edge.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(
                        A.b_2.n(androidx.compose.foundation.layout.d_2.c(modifierCompanion)),
                        0.0f, 0.0f, 0.0f, bottomPadding, 7
                    )
                    val tabPolicy = A.p_2.d(topStart, false)
                    val tabKeyHash = X.b_2.q(composer)
                    val tabLocals = composer.m()
                    val tabBoxModifier = j0.a_2.c(composer, paddedModifier)
                    val tabFactory = I0.j.a()
                    composer.a0()
                    if (composer.A()) {
                        composer.l(tabFactory)
                    } else {
                        composer.k0()
                    }
                    X.b_2.y(composer, tabPolicy, I0.j.c())
                    X.b_2.y(composer, tabLocals, I0.j.e())
                    val setTabKeyHash = I0.j.b()
                    if (composer.A() || composer.L() != tabKeyHash) {
                        B3_2.t(tabKeyHash, composer, tabKeyHash, setTabKeyHash)
                    }
                    X.b_2.y(composer, tabBoxModifier, I0.j.d())
                    LibraryTab(navigator, openGames, openProfile, composer, 432)
                    composer.r()
                    composer.s()
                }
                2 -> {
                    composer.X(-1968899555)
                    // Cases 2 to 4 reuse fill, nodeFactory and the setters from the outer box. The
                    // padded modifier is the only per-tab difference in their boxes.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(
                        A.b_2.n(fill), 0.0f, 0.0f, 0.0f, bottomPadding, 7
                    )
                    val tabPolicy = A.p_2.d(topStart, false)
                    val tabKeyHash = composer.P
                    val tabLocals = composer.m()
                    val tabBoxModifier = j0.a_2.c(composer, paddedModifier)
                    composer.a0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    X.b_2.y(composer, tabPolicy, setPolicy)
                    X.b_2.y(composer, tabLocals, setLocals)
                    if (composer.O || composer.L() != tabKeyHash) {
                        B3_2.t(tabKeyHash, composer, tabKeyHash, setKeyHash)
                    }
                    X.b_2.y(composer, tabBoxModifier, setModifier)
                    // Built only when the slot is empty, so the first backStack captured is
                    // kept for as long as this slot lives. The same holds for every OpenScreen and
                    // NavigateAction built the same way below.
                    var openAction = composer.L()
                    if (openAction === empty) {
                        openAction = OpenScreen(backStack, 6)
                        composer.h0(openAction)
                    }
                    DownloadsTab(navigator, openAction as y5.c_2<*, *>, composer, 48)
                    composer.r()
                    composer.s()
                }
                3 -> {
                    composer.X(-1968891752)
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(
                        A.b_2.n(fill), 0.0f, 0.0f, 0.0f, bottomPadding, 7
                    )
                    val tabPolicy = A.p_2.d(topStart, false)
                    val tabKeyHash = composer.P
                    val tabLocals = composer.m()
                    val tabBoxModifier = j0.a_2.c(composer, paddedModifier)
                    composer.a0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    X.b_2.y(composer, tabPolicy, setPolicy)
                    X.b_2.y(composer, tabLocals, setLocals)
                    if (composer.O || composer.L() != tabKeyHash) {
                        B3_2.t(tabKeyHash, composer, tabKeyHash, setKeyHash)
                    }
                    X.b_2.y(composer, tabBoxModifier, setModifier)
                    // PrimaryAction wraps onShowInvite with argument 0 and is rebuilt whenever
                    // composer.g reports that lambda changed.
                    val primaryChanged = composer.g(onShowInvite)
                    var primaryAction = composer.L()
                    if (primaryChanged || primaryAction === empty) {
                        primaryAction = PrimaryAction(onShowInvite, 0)
                        composer.h0(primaryAction)
                    }
                    // Only scope, navigator and context are keys. backStack is captured
                    // once and reused while those three stay the same.
                    val handlerChanged = composer.i(scope) or composer.i(navigator) or composer.i(context)
                    var openCodeAction = composer.L()
                    if (handlerChanged || openCodeAction === empty) {
                        openCodeAction = OpenCodeAction(scope, navigator, backStack, context, 0)
                        composer.h0(openCodeAction)
                    }
                    var backAction = composer.L()
                    if (backAction === empty) {
                        backAction = NavigateAction(backStack, 1)
                        composer.h0(backAction)
                    }
                    var openAction = composer.L()
                    if (openAction === empty) {
                        openAction = OpenScreen(backStack, 1)
                        composer.h0(openAction)
                    }
                    // StoreTab receives the invite, primary, code, challenge, back and open
                    // callbacks. Its back action is NavigateAction with argument 1, while
                    // SettingsTab below uses argument 0.
                    StoreTab(
                        navigator, onShowInvite, primaryAction as y5.a_2<*>, openCodeAction as y5.c_2<*, *>, onOpenChallenge,
                        backAction as y5.a_2<*>, openAction as y5.c_2<*, *>, composer, 1769472
                    )
                    composer.p(true)
                    composer.p(false)
                }
                4 -> {
                    composer.X(-1968869588)
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(
                        A.b_2.n(fill), 0.0f, 0.0f, 0.0f, bottomPadding, 7
                    )
                    val tabPolicy = A.p_2.d(topStart, false)
                    val tabKeyHash = composer.P
                    val tabLocals = composer.m()
                    val tabBoxModifier = j0.a_2.c(composer, paddedModifier)
                    composer.a0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    X.b_2.y(composer, tabPolicy, setPolicy)
                    X.b_2.y(composer, tabLocals, setLocals)
                    if (composer.O || composer.L() != tabKeyHash) {
                        B3_2.t(tabKeyHash, composer, tabKeyHash, setKeyHash)
                    }
                    X.b_2.y(composer, tabBoxModifier, setModifier)
                    var backAction = composer.L()
                    if (backAction === empty) {
                        backAction = NavigateAction(backStack, 0)
                        composer.h0(backAction)
                    }
                    // Rebuilt only when screenState changes. The back action keeps its first
                    // backStack.
                    val screenChanged = composer.g(screenState)
                    var resetAction = composer.L()
                    if (screenChanged || resetAction === empty) {
                        resetAction = StateSetter(screenState, 2)
                        composer.h0(resetAction)
                    }
                    // SettingsTab gets openGames as well as the back and reset callbacks. The
                    // reset is a StateSetter over screenState with argument 2.
                    SettingsTab(navigator, openGames, backAction as y5.a_2<*>, resetAction as y5.a_2<*>, composer, 432)
                    composer.p(true)
                    composer.p(false)
                }
                else -> {
                    // An ordinal outside 0 to 4 closes the group just opened before throwing.
                    composer.X(-1969010620)
                    composer.p(false)
                    throw F4.q_2(0, 0)
                }
            }
            // The bar content hides only on the Home tab while search is active. BottomBar below
            // checks bottomBarOverlay alone, so on other tabs during a search the content animates in
            // without it.
            val barVisible = screenState.value != Tab.Home || !bottomBarOverlay.value
            // The bar content is aligned to the bottom of the outer box and slides by
            // SlideOffset(12) in both directions, each paired with a fade. The in and out offsets
            // are separate slots, each built once.
            val bottom = j0.c_2.s
            val barModifier = boxScope.a(modifierCompanion, bottom)
            var slideIn = composer.L()
            if (slideIn === empty) {
                slideIn = SlideOffset(12)
                composer.h0(slideIn)
            }
            val barEnter = s.A_2.e(slideIn as y5.c_2<*, *>).a(s.A_2.a(null, 3))
            var slideOut = composer.L()
            if (slideOut === empty) {
                slideOut = SlideOffset(12)
                composer.h0(slideOut)
            }
            androidx.compose.animation.b_2.c(
                barVisible, barModifier, barEnter, s.A_2.f(slideOut as y5.c_2<*, *>).a(s.A_2.b(null, 3)), null,
                f0.i_2.d(1306871250, BottomBarContent(screenState, 0), composer), composer, 200064, 16
            )
            // BottomBar is left out entirely while bottomBarOverlay is set, on every tab.
            // Otherwise it is offset by bottomPadding + 10; with bottomPadding 66 that is 76.
            if (!bottomBarOverlay.value) {
                composer.X(-1968846855)
                BottomBar(
                    navigator,
                    androidx.compose.foundation.layout.a_2.n(
                        boxScope.a(modifierCompanion, bottom), 0.0f, 0.0f, 0.0f, bottomPadding + 10, 7
                    ),
                    composer, 0
                )
            } else {
                composer.X(-925049304)
            }
            composer.s()
            composer.r()
            composer.s()
            return unit
        }
        // Game profile: the id is looked up in navigator.catalog on every pass. A missing game
        // only hands DismissMissing to X.b_2.f; a found one shows GameDetailsScreen.
        if (screen is GameProfileId) {
            composer.X(957761588)
            var secondaryAction: y5.a_2<*>? = null
            val game = navigator.catalog.find(screen.gameId)
            if (game == null) {
                composer.X(957837042)
                // Rebuild test for screen-keyed callbacks, repeated in later branches. (changed
                // and 0x70) of 0x10 or 0x30 gives false without calling composer.g. 0x20 gives
                // true. 0x00 or 0x40 defer to composer.g(screen).
                val screenChanged = ((changed and 0x70) xor 0x30) > 32 && composer.g(screen) || (changed and 0x30) == 32
                var dismissEffect = composer.L()
                if (screenChanged || dismissEffect === empty) {
                    // DismissMissing captures backStack, the screen and a null with argument 1,
                    // and goes to X.b_2.f with unit as its key.
                    dismissEffect = DismissMissing(backStack, screen, null, 1)
                    composer.h0(dismissEffect)
                }
                X.b_2.f(composer, unit, dismissEffect as y5.e_2<*, *, *>)
                composer.s()
            } else {
                composer.X(957939900)
                val screenChanged = ((changed and 0x70) xor 0x30) > 32 && composer.g(screen) || (changed and 0x30) == 32
                var closeAction = composer.L()
                if (screenChanged || closeAction === empty) {
                    // CloseScreen arguments 0 to 7 differ by branch. This one uses 0, account 1,
                    // achievements 2, tips 3, thread 4, premium game 5, player 6 and creator 7.
                    closeAction = CloseScreen(backStack, screen, 0)
                    composer.h0(closeAction)
                }
                // Rebuilt when either the game or catalogGames changes, since OpenGame captures
                // both.
                val gameChanged = composer.g(game) or composer.g(catalogGames)
                var openAction = composer.L()
                if (gameChanged || openAction === empty) {
                    openAction = OpenGame(1, openGames, game, catalogGames)
                    composer.h0(openAction)
                }
                // Only teaser games get the extra GameAction built from navigate and the game,
                // rebuilt when the game changes. For other games secondaryAction stays null, and
                // GameDetailsScreen receives null.
                if (game.isTeaser) {
                    composer.X(958360198)
                    val ownedChanged = composer.g(game)
                    var gameAction = composer.L()
                    if (ownedChanged || gameAction === empty) {
                        gameAction = GameAction(navigate, game, 0)
                        composer.h0(gameAction)
                    }
                    secondaryAction = gameAction as y5.a_2<*>
                } else {
                    composer.X(958397025)
                }
                composer.s()
                GameDetailsScreen(
                    navigator, game, closeAction as y5.a_2<*>, openAction as y5.a_2<*>, openProfile, openDetails,
                    secondaryAction, composer, 221184
                )
                composer.s()
            }
            composer.s()
            return unit
        }
        // Account entry: a surface-coloured box. SignOut captures backStack and screenState and is
        // rebuilt when screenState changes. The close callback is keyed on the screen.
        if (screen == ListItemA) {
            composer.X(-1077459564)
            val surfaceModifier = A.b_2.m(
                A.b_2.n(
                    androidx.compose.foundation.a_2.c(
                        androidx.compose.foundation.layout.d_2.c(modifierCompanion), ThemeColors.surface()
                    )
                )
            )
            val boxPolicy = A.p_2.d(topStart, false)
            val keyHash = X.b_2.q(composer)
            val locals = composer.x()
            val boxModifier = j0.a_2.c(composer, surfaceModifier)
            val nodeFactory = I0.j.a()
            composer.a0()
            if (composer.A()) {
                composer.l(nodeFactory)
            } else {
                composer.k0()
            }
            X.b_2.y(composer, boxPolicy, I0.j.c())
            X.b_2.y(composer, locals, I0.j.e())
            val setKeyHash = I0.j.b()
            if (composer.A() || composer.L() != keyHash) {
                B3_2.t(keyHash, composer, keyHash, setKeyHash)
            }
            X.b_2.y(composer, boxModifier, I0.j.d())
            val stateChanged = composer.g(screenState)
            var signOut = composer.L()
            if (stateChanged || signOut === empty) {
                signOut = SignOut(1, backStack, screenState)
                composer.h0(signOut)
            }
            val screenChanged = ((changed and 0x70) xor 0x30) > 32 && composer.g(screen) || (changed and 0x30) == 32
            var closeAction = composer.L()
            if (screenChanged || closeAction === empty) {
                closeAction = CloseScreen(backStack, screen, 1)
                composer.h0(closeAction)
            }
            AccountScreen(navigator, openGames, signOut as y5.a_2<*>, closeAction as y5.a_2<*>, composer, 48)
            composer.r()
            composer.s()
            return unit
        }
        // Achievements gets no wrapping box, only a screen-keyed close callback and a once-built
        // OpenScreen with argument 2.
        if (screen == ListItemB) {
            composer.X(-1077450716)
            val screenChanged = ((changed and 0x70) xor 0x30) > 32 && composer.g(screen) || (changed and 0x30) == 32
            var closeAction = composer.L()
            if (screenChanged || closeAction === empty) {
                closeAction = CloseScreen(backStack, screen, 2)
                composer.h0(closeAction)
            }
            var openAction = composer.L()
            if (openAction === empty) {
                openAction = OpenScreen(backStack, 2)
                composer.h0(openAction)
            }
            AchievementsScreen(navigator, closeAction as y5.a_2<*>, openAction as y5.c_2<*, *>, composer, 384)
            composer.s()
            return unit
        }
        // GameTipsId entries open CategoryScreen, which also receives onOpenChallenge, with
        // OpenScreen argument 3 built once.
        if (screen is GameTipsId) {
            composer.X(-1077446241)
            val screenChanged = ((changed and 0x70) xor 0x30) > 32 && composer.g(screen) || (changed and 0x30) == 32
            var closeAction = composer.L()
            if (screenChanged || closeAction === empty) {
                closeAction = CloseScreen(backStack, screen, 3)
                composer.h0(closeAction)
            }
            var openAction = composer.L()
            if (openAction === empty) {
                openAction = OpenScreen(backStack, 3)
                composer.h0(openAction)
            }
            CategoryScreen(
                navigator, screen, closeAction as y5.a_2<*>, openAction as y5.c_2<*, *>, onOpenChallenge, composer, 3072
            )
            composer.s()
            return unit
        }
        if (screen is TipThread) {
            composer.X(937257382)
            composer.V(-1077440941, screen)
            // The thread id is passed to SearchScreen as its query. Only the close callback is
            // built here.
            val query = screen.threadId
            val screenChanged = ((changed and 0x70) xor 0x30) > 32 && composer.g(screen) || (changed and 0x30) == 32
            var closeAction = composer.L()
            if (screenChanged || closeAction === empty) {
                closeAction = CloseScreen(backStack, screen, 4)
                composer.h0(closeAction)
            }
            SearchScreen(navigator, query, closeAction as y5.a_2<*>, composer, 0)
            composer.p(false)
            composer.s()
            return unit
        }
        if (screen is PremiumGame) {
            composer.X(937257382)
            composer.V(-1077436639, screen)
            // gameId is passed to ProfileScreen as its user id. ProfileAction captures navigator
            // and backStack and is rebuilt when composer.i reports navigator changed.
            val userId = screen.gameId
            val screenChanged = ((changed and 0x70) xor 0x30) > 32 && composer.g(screen) || (changed and 0x30) == 32
            var closeAction = composer.L()
            if (screenChanged || closeAction === empty) {
                closeAction = CloseScreen(backStack, screen, 5)
                composer.h0(closeAction)
            }
            val navigatorChanged = composer.i(navigator)
            var profileAction = composer.L()
            if (navigatorChanged || profileAction === empty) {
                profileAction = ProfileAction(navigator, backStack, 0)
                composer.h0(profileAction)
            }
            ProfileScreen(navigator, userId, closeAction as y5.a_2<*>, profileAction as y5.c_2<*, *>, composer, 0)
            composer.p(false)
            composer.s()
            return unit
        }
        if (screen is PremiumPlayer) {
            composer.X(937257382)
            composer.V(-1077422509, screen)
            // The lookup is cached per screen. premiumRepository is tried first and its download
            // converted with toCatalogGame; otherwise navigator.catalog is used. A null result is
            // stored as well and reused until composer.g(screen) reports a change, since only the
            // empty sentinel forces a rebuild.
            val playChanged = composer.g(screen)
            var cachedGame = composer.L()
            if (playChanged || cachedGame === empty) {
                val download = navigator.premiumRepository.findGame(screen.gameId)
                cachedGame = if (download != null) {
                    download.toCatalogGame()
                } else {
                    navigator.catalog.find(screen.gameId)
                }
                composer.h0(cachedGame)
            }
            val game = cachedGame as Game?
            if (game == null) {
                composer.X(959960914)
                val screenChanged = ((changed and 0x70) xor 0x30) > 32 && composer.g(screen) || (changed and 0x30) == 32
                var dismissEffect = composer.L()
                if (screenChanged || dismissEffect === empty) {
                    // Same dismissal path as a missing game profile, but with argument 0.
                    dismissEffect = DismissMissing(backStack, screen, null, 0)
                    composer.h0(dismissEffect)
                }
                X.b_2.f(composer, unit, dismissEffect as y5.e_2<*, *, *>)
                composer.s()
            } else {
                composer.X(960058192)
                // The box takes its background colour from the game itself rather than the theme.
                val gameModifier = androidx.compose.foundation.a_2.c(
                    androidx.compose.foundation.layout.d_2.c(modifierCompanion), game.background
                )
                val boxPolicy = A.p_2.d(topStart, false)
                val keyHash = X.b_2.q(composer)
                val locals = composer.x()
                val boxModifier = j0.a_2.c(composer, gameModifier)
                val nodeFactory = I0.j.a()
                composer.a0()
                if (composer.A()) {
                    composer.l(nodeFactory)
                } else {
                    composer.k0()
                }
                X.b_2.y(composer, boxPolicy, I0.j.c())
                X.b_2.y(composer, locals, I0.j.e())
                val setKeyHash = I0.j.b()
                if (composer.A() || composer.L() != keyHash) {
                    B3_2.t(keyHash, composer, keyHash, setKeyHash)
                }
                X.b_2.y(composer, boxModifier, I0.j.d())
                // PlayerScreen is composed only while visible. While the screen is leaving, the
                // box keeps just the game background.
                if (visible) {
                    composer.X(1915965218)
                    val screenChanged = ((changed and 0x70) xor 0x30) > 32 && composer.g(screen) || (changed and 0x30) == 32
                    var closeAction = composer.L()
                    if (screenChanged || closeAction === empty) {
                        closeAction = CloseScreen(backStack, screen, 6)
                        composer.h0(closeAction)
                    }
                    PlayerScreen(navigator, game, closeAction as y5.a_2<*>, composer, 0)
                } else {
                    composer.X(-757646750)
                }
                composer.s()
                composer.r()
                composer.s()
            }
            composer.p(false)
            composer.s()
            return unit
        }
        if (screen is CreatorHandle) {
            composer.X(-1077396708)
            // The handle is passed to PublisherScreen as the publisher id, together with
            // openGames.
            val publisherId = screen.handle
            val screenChanged = ((changed and 0x70) xor 0x30) > 32 && composer.g(screen) || (changed and 0x30) == 32
            var closeAction = composer.L()
            if (screenChanged || closeAction === empty) {
                closeAction = CloseScreen(backStack, screen, 7)
                composer.h0(closeAction)
            }
            PublisherScreen(navigator, publisherId, closeAction as y5.a_2<*>, openGames, composer, 3072)
            composer.s()
            return unit
        }
        // PlayerRecord is the last type handled. Any other screen closes its group and throws
        // F4.q_2.
        if (screen !is PlayerRecord) {
            composer.X(-1077651716)
            composer.s()
            throw F4.q_2()
        }
        composer.X(937257382)
        composer.V(-1077387916, screen)
        val collection = screen
        val collectionChanged = composer.g(collection)
        var cachedGames = composer.L()
        // Resolves gameIds in order through navigator.catalog and drops ids it cannot find. For
        // example, ids [a, b, c] with b missing give [a, c]. The list is rebuilt only when
        // composer.g reports the collection changed.
        if (collectionChanged || cachedGames === empty) {
            val ids = collection.gameIds
            val catalog = navigator.catalog
            val found = ArrayList<Game>()
            val size = ids.size
            var index = 0
            while (index < size) {
                val id = ids[index]
                index++
                val game = catalog.find(id as String)
                if (game != null) {
                    found.add(game)
                }
            }
            composer.h0(found)
            cachedGames = found
        }
        val games = cachedGames as List<*>
        val sessionChanged = composer.g(collection)
        var cachedUserId = composer.L()
        // userFlow.value is read only when this slot is rebuilt, which is keyed on the collection.
        // The id stays as it was at the last collection change, and a null session gives a null
        // id.
        if (sessionChanged || cachedUserId === empty) {
            val session = navigator.ticketRepo.userFlow.value as Session?
            val sessionId: String?
            if (session != null) {
                sessionId = session.id
            } else {
                sessionId = null
            }
            composer.h0(sessionId)
            cachedUserId = sessionId
        }
        val userId = cachedUserId as String?
        val syncChanged = composer.g(userId) or composer.i(navigator)
        var profileSync = composer.L()
        if (syncChanged || profileSync === empty) {
            profileSync = ProfileSync(3, userId, navigator)
            composer.h0(profileSync)
        }
        X.b_2.d(screen, profileSync as y5.c_2<*, *>, composer)
        // start is clamped into the resolved list. With [a, c] and start 2, lastIndex is 1, so the
        // pager opens on page 1. With no games, lastIndex is -1, the range becomes 0..0, and the
        // page is 0.
        val startIndex = collection.start
        val lastIndex = games.size - 1
        val initialPage = startIndex.coerceIn(0, if (lastIndex < 0) 0 else lastIndex)
        // ListSize(3, games) goes to F.L_2.b with initialPage. It is rebuilt when composer.i
        // reports games is a different list.
        val gamesChanged = composer.i(games)
        var pageCount = composer.L()
        if (gamesChanged || pageCount === empty) {
            pageCount = ListSize(3, games)
            composer.h0(pageCount)
        }
        val collectionPager = F.L_2.b(initialPage, pageCount as y5.a_2<*>, composer, 2)
        // The immersive flag starts false and is created once per slot. GameShelf reaches it
        // through StateUpdater with argument 2, and the overlay below shows only while isImmersive
        // reports false.
        var immersiveState = composer.L()
        if (immersiveState === empty) {
            immersiveState = X.b_2.t(false)
            composer.h0(immersiveState)
        }
        val immersive = immersiveState as MutableState<*>
        val surfaceModifier = A.b_2.m(
            A.b_2.n(
                androidx.compose.foundation.a_2.c(
                    androidx.compose.foundation.layout.d_2.c(modifierCompanion), ThemeColors.surface()
                )
            )
        )
        val boxPolicy = A.p_2.d(topStart, false)
        val keyHash = X.b_2.q(composer)
        val locals = composer.x()
        val boxModifier = j0.a_2.c(composer, surfaceModifier)
        val nodeFactory = I0.j.a()
        composer.a0()
        if (composer.A()) {
            composer.l(nodeFactory)
        } else {
            composer.k0()
        }
        X.b_2.y(composer, boxPolicy, I0.j.c())
        X.b_2.y(composer, locals, I0.j.e())
        val setKeyHash = I0.j.b()
        if (composer.A() || composer.L() != keyHash) {
            B3_2.t(keyHash, composer, keyHash, setKeyHash)
        }
        X.b_2.y(composer, boxModifier, I0.j.d())
        if (visible) {
            composer.X(883302409)
            var scrollHandler = composer.L()
            if (scrollHandler === empty) {
                scrollHandler = StateUpdater(immersive, 2)
                composer.h0(scrollHandler)
            }
            // Bottom padding is 0 here, unlike the home shelf, since this branch draws no
            // BottomBar.
            GameShelf(
                navigator, games, collectionPager, openProfile, openDetails, null, 0.0f,
                scrollHandler as y5.c_2<*, *>, onShowInvite, navigate, composer, 100887552, 192
            )
        } else {
            composer.X(859045312)
        }
        composer.s()
        // CollectionOverlay gets games, the pager, the screen and backStack. It fades in and out
        // with the immersive flag and is composed outside the visible check.
        androidx.compose.animation.b_2.c(
            !isImmersive(immersive), null, s.A_2.a(null, 3), s.A_2.b(null, 3), null,
            f0.i_2.d(1276849962, CollectionOverlay(games, collectionPager, screen, backStack, 0), composer),
            composer, 200064, 18
        )
        composer.r()
        composer.p(false)
        composer.s()
        return unit
    }
}
