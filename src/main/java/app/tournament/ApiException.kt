package app.tournament

import java.io.IOException

// Request failure that carries a status code, an optional reason and an optional
// retry delay, so callers can branch on them instead of matching error strings.
internal class ApiException(
    val code: Int,
    message: String,
    val reason: String?,
    val retryAfter: Int?,
) : IOException(message)
