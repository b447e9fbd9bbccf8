package app.premium.ui

import androidx.compose.runtime.MutableState
import app.comments.CoroutineSettleCheck

/**
 * The gesture block of app.comments.PointerHandler's other ids. Nothing else tells what it does, so
 * it is the same tap gesture as id 0: a release within 700 ms inside the touch slop invokes the
 * Function0 that [onTapState] holds.
 */
class GestureStateBlock(onTapState: MutableState<*>, completion: kotlin.coroutines.Continuation<Any?>?, kind: Int) :
    y5.e_2<Any?, Any?, Any?> by CoroutineSettleCheck(onTapState, completion)
