// Stand-in for androidx.credentials (Credential Manager, not served): the device has one Google
// account, whose sign-in hands back a Google ID token credential; a test may make the next
// request end as the user cancelling it.
package androidx.credentials

import android.content.Context
import android.os.Bundle
import androidx.credentials.exceptions.GetCredentialCancellationException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.Base64

abstract class Credential(val type: String, val data: Bundle)

class CustomCredential(type: String, data: Bundle) : Credential(type, data)

abstract class CredentialOption

class GetCredentialRequest(val credentialOptions: List<CredentialOption>)

class GetCredentialResponse(val credential: Credential)

class ClearCredentialStateRequest

class CredentialManager private constructor(private val context: Context) {
    /**
     * The request's options and the context are ignored here: each call that isn't cancelled
     * returns the same Google ID token credential, where the library shows a picker and can fail
     * with NoCredentialException.
     */
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        if (cancelNext) {
            cancelNext = false
            throw GetCredentialCancellationException()
        }
        // An unsigned ID token naming the device's account: header.payload.signature.
        val payload = "{\"sub\":\"$ACCOUNT_ID\",\"email\":\"$ACCOUNT_EMAIL\",\"name\":\"$ACCOUNT_NAME\"}"
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val token = encoder.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." +
            encoder.encodeToString(payload.toByteArray()) + "."
        val data = Bundle().apply { putString(GoogleIdTokenCredential.BUNDLE_KEY_ID_TOKEN, token) }
        return GetCredentialResponse(CustomCredential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data))
    }

    /**
     * In this stub this clears nothing.
     */
    suspend fun clearCredentialState(request: ClearCredentialStateRequest) {}

    companion object {
        const val ACCOUNT_ID = "google-account-1"
        const val ACCOUNT_EMAIL = "player@example.com"
        const val ACCOUNT_NAME = "Alex Player"

        /** Set by a test: the next sign-in ends as if the user cancelled it. */
        @JvmField var cancelNext = false

        @JvmStatic fun create(context: Context) = CredentialManager(context)
    }
}
