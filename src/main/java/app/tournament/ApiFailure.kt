/*
 * Refusal reasons for writes form a closed set, so a when over them can be exhaustive; only the
 * rate-limit and slow-mode cases carry an optional retry delay.
 */
package app.tournament

/** Why a write (tip, reply, comment) was refused, from [TournamentParser.toFailure]. */
sealed interface ApiFailure

data class RateLimited(val retryAfter: Int?) : ApiFailure

data class SlowMode(val retryAfter: Int?) : ApiFailure

data object LinksNotAllowed : ApiFailure

data object ValidationFailure : ApiFailure

data object TextBlocked : ApiFailure

data object UnknownFailure : ApiFailure

/** The transport's error type under its other name. */
internal typealias HttpException = ApiException
