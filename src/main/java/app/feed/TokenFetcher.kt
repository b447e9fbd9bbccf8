/*
 * Gets Play Integrity tokens. fetch reuses or creates the IntegrityManager kept in provider, asks
 * for a token with purpose as the nonce, and suspends until the request finishes. On success it
 * returns the token; on failure it throws the failure. The companion's static fetch runs the same
 * call on a continuation the caller supplies, and returns either the token at once or the
 * suspension marker when it must wait.
 */
package app.feed

import android.content.Context
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Play Integrity tokens for score proofs. The [provider] is made on first use; CoroutineBody case 15
 * drops it and asks once more when the service answers -19 (provider no longer valid).
 */
class TokenFetcher(private val context: Context) {
    /**
     * Null until the first fetch; setting it back to null makes the next fetch create a new
     * manager.
     */
    @JvmField var provider: IntegrityManager? = null

    /** A token bound to [purpose] (the run ticket); the service's failure is thrown. */
    suspend fun fetch(purpose: String): String? {
        val manager = provider ?: IntegrityManagerFactory.create(context).also { provider = it }
        return suspendCancellableCoroutine { cont ->
            manager.requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(purpose).build())
                .addOnSuccessListener { cont.resume(it.token()) }
                .addOnFailureListener { cont.resumeWithException(it) }
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun fetch(fetcher: TokenFetcher, purpose: String, completion: Continuation<*>): Any? =
            (suspend { fetcher.fetch(purpose) }).startCoroutineUninterceptedOrReturn(completion as Continuation<String?>)
    }
}
