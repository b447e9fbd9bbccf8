package app.arena2

import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.lambdas.TaggedFunction
import app.tournament.Game
import s.T_2
import s.V_2

/**
 * Pushes navigation keys onto the back stack; tag 0 instead builds the
 * AnimatedContent transition for the back stack.
 */
class ItemAdder(
    private val state: SnapshotStateList<ItemKey>,
    private val tag: Int,
) : y5.c_2<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                val scope = p1 as androidx.compose.animation.AnimatedContentTransitionScope<*>
                val transform: ContentTransform
                // Slides in when the target is non-null and either the initial state is null or the
                // stack holds more than one key. Otherwise it fades in and slides out.
                if (scope.targetState != null && (scope.initialState == null || state.size > 1)) {
                    val slideSpec = t.d_2.q(260, 6, null)
                    val offset = TaggedFunction(15)
                    val slide = h0.c_2(offset, 1)
                    val enter = s.F_2(V_2(null, T_2(slide, slideSpec), null, null, null, 61))
                        .a(s.A_2.a(t.d_2.q(200, 6, null), 2))
                    val exit = s.A_2.b(t.d_2.q(150, 6, null), 2)
                    transform = s.t_2(enter, exit)
                } else {
                    val enter = s.A_2.a(t.d_2.q(180, 6, null), 2)
                    val slideSpec = t.d_2.q(220, 6, null)
                    val offset = TaggedFunction(16)
                    val slide = h0.c_2(offset, 3)
                    val exit = s.G_2(V_2(null, T_2(slide, slideSpec), null, null, null, 61))
                        .a(s.A_2.b(t.d_2.q(180, 6, null), 2))
                    transform = s.t_2(enter, exit)
                }
                return transform
            }
            // Tag 1 opens a game's details, tag 2 (the tip games list) that game's tips; neither checks for a duplicate on top.
            1 -> state.add(DetailScreen(p1 as String))
            2 -> state.add(GameTipsId(p1 as String))
            3 -> state.add(TipThread(p1 as String))
            4 -> state.add(GameScreen((p1 as Game).id))
            5 -> {
                val id = p1 as String
                // Skip the push when the same game is already on top
                if (state.lastOrNull() != PremiumGame(id)) {
                    state.add(PremiumGame(id))
                }
            }
            // Unlike tag 5, this always pushes, even when the same game is already on top.
            6 -> state.add(PremiumGame(p1 as String))
            else -> {
                // Any tag other than 0 to 6 lands here. A handle already on top is not pushed
                // twice.
                val handle = p1 as String
                if (state.lastOrNull() != HandleScreen(handle)) {
                    state.add(HandleScreen(handle))
                }
            }
        }
        // Push tags return Unit. Only tag 0 returns a value.
        return Unit
    }
}
