/*
 * Gives AnimatedContent its transform: the new content fades in while the old fades out at the
 * same time, with default specs; kind and scope are ignored.
 */
package app.comments

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/** The tournaments sheet's switch between the list and a tournament (kind 9): a cross-fade. */
class TransitionSpecLambda(kind: Int) : y5.c_2<AnimatedContentTransitionScope<*>, ContentTransform> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform = fadeIn() togetherWith fadeOut()
}
