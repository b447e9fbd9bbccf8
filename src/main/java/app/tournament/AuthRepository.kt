/*
 * Keeps the signed-in token and cached player in the "auth" shared preferences and exposes the
 * player through a StateFlow. signIn gets a Google ID token through Credential Manager, exchanges
 * it with the server, then stores the token and player and merges the returned liked, saved, bests
 * and blocked data into the UserStore. refreshPlayer reloads the player from the server only while
 * a token exists. Sign-out, account deletion and a 401 during refresh all end in clearSession,
 * which drops the in-memory token and player and wipes the preferences file.
 */
package app.tournament

import android.app.Activity
import android.content.Context
import android.util.Log
import android.webkit.WebStorage
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import app.api.DorroLioApi
import app.events.MessageError
import app.events.WarmupJob
import com.getpingplay.app.R
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.dorrolio.app.DorroLioApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

class AuthRepository(
    app: DorroLioApp,
    private val api: DorroLioApi,
    private val session: UserStore,
    private val credentialProvider: WarmupJob
) {
    private val appContext = app.applicationContext
    private val prefs = app.getSharedPreferences("auth", Context.MODE_PRIVATE)
    @Volatile var token: String? = prefs.getString("token", null)
        private set
    /**
     * Seeds the flow from the cached player JSON; a missing entry or any parse failure, such as a
     * missing "id" key, gives null instead of throwing. isPlusServer is not stored, so it stays
     * null until the server replies.
     */
    private val userState = MutableStateFlow(
        prefs.getString("player", null)?.let { raw ->
            runCatching {
                JSONObject(raw).let {
                    Player(
                        id = it.getString("id"),
                        name = it.optString("name"),
                        email = it.optString("email"),
                        picture = it.optString("picture").takeIf { p -> p.isBlank().not() },
                        isPlusServer = null
                    )
                }
            }.getOrNull()
        }
    )
    val userFlow: StateFlow<Player?> = userState.asStateFlow()

    /**
     * A null picture is written as an empty string, and the startup reader turns a blank picture
     * back into null, so null survives the round trip.
     */
    fun serializePlayer(p: Player) = JSONObject()
        .put("id", p.id).put("name", p.name).put("email", p.email)
        .put("picture", p.picture ?: "").toString()

    /**
     * Clears the whole "auth" file, token and player alike, and resets the Plus-server flag;
     * liked, saved and other UserStore data are left untouched here.
     */
    fun clearSession() {
        token = null
        userState.value = null
        prefs.edit().clear().apply()
        session.setPlusServer(null)
    }

    /**
     * The server DELETE runs first, so if it throws, the Result is a failure and nothing local is
     * cleared. Credential clearing has its own runCatching, so a failure there does not stop the
     * local wipe, which also deletes all WebView storage.
     */
    suspend fun deleteAccount(): Result<Unit> = runCatching {
        api.request("DELETE", "/api/v1/me", null)
        runCatching { CredentialManager.create(appContext).clearCredentialState(ClearCredentialStateRequest()) }
        clearSession()
        session.reset()
        WebStorage.getInstance().deleteAllData()
    }

    suspend fun refreshPlayer() {
        // Signed-out callers skip the network call entirely.
        if (token == null) return
        try {
            val (player, data) = api.me()
            userState.value = player
            prefs.edit().putString("player", serializePlayer(player)).apply()
            session.setPlusServer(player.isPlusServer)
            session.mergeFrom(data.liked, data.saved, data.bests, null)
            data.blocked?.let { session.saveBlocked(it) }
        } catch (e: HttpException) {
            // Only a 401 ends the session; any other HTTP code keeps the cached player.
            if (e.code == 401) clearSession()
        } catch (e: Exception) {
            // Other failures keep the cached player.
        }
    }

    /**
     * Cancellation is caught before the broader GetCredentialException, so a dismissed picker
     * gives SignInCancelled instead of an error; every other problem becomes SignInFailed with a
     * string resource or a server message.
     */
    suspend fun signIn(activity: Activity): SignInResult {
        val idToken: String = try {
            val response = CredentialManager.create(activity).getCredential(
                context = activity,
                request = GetCredentialRequest(listOf(GoogleSignInOption()))
            )
            val credential = response.credential
            // Any credential other than a Google ID token custom credential is reported as
            // unavailable.
            if (credential !is CustomCredential ||
                credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
            ) {
                return SignInFailed(
                    ErrorMessage(R.string.signin_error_unavailable, emptyList())
                )
            }
            GoogleIdTokenCredential.createFrom(credential.data).idToken
        } catch (e: GetCredentialCancellationException) {
            return SignInCancelled
        } catch (e: NoCredentialException) {
            return SignInFailed(
                ErrorMessage(R.string.signin_error_no_account, emptyList())
            )
        } catch (e: GetCredentialException) {
            Log.w("Auth", "Credential Manager error", e)
            return SignInFailed(
                ErrorMessage(R.string.signin_error_unavailable, emptyList())
            )
        }

        return try {
            // Runs before the server exchange; if it throws, the catch below reports a failure.
            credentialProvider()
            val login = api.signInWithGoogle(idToken)
            token = login.token
            userState.value = login.player
            // The token and player are set in memory before being saved with apply, so userFlow
            // observers see the new player at once.
            prefs.edit()
                .putString("token", login.token)
                .putString("player", serializePlayer(login.player))
                .apply()
            session.setPlusServer(login.player.isPlusServer)
            val st = login.state
            // Without a stored name, fall back to the first word of the account name.
            val displayName = st.playerName ?: login.player.name.substringBefore(' ').takeIf { it.length >= 2 }
            session.mergeFrom(st.liked, st.saved, st.bests, displayName)
            // Combines the server's blocked list with the locally blocked players.
            st.blocked?.let { session.saveBlocked(it + session.blockedFlow.value) }
            SignInSucceeded(login.player)
        } catch (e: Exception) {
            Log.w("Auth", "Server sign-in failed", e)
            // An HttpException with a message shows that server text; any other exception, or one
            // with a null message, gets the generic network string.
            val failure = (e as? HttpException)?.message?.let {
                SignInFailed(MessageError(it))
            } ?: SignInFailed(
                ErrorMessage(R.string.signin_error_network, emptyList())
            )
            failure
        }
    }

    suspend fun signOut() {
        credentialProvider()
        // The logout call and credential clearing are best effort, so their failures do not block
        // the local sign-out.
        runCatching { api.request("POST", "/api/v1/auth/logout", null) }
        runCatching { CredentialManager.create(appContext).clearCredentialState(ClearCredentialStateRequest()) }
        clearSession()
        // Beyond clearSession, sign-out also empties the liked and saved sets in memory and
        // removes their keys from the store's own preferences.
        session.liked.value = emptySet()
        session.savedOrdered.value = emptyList()
        session.prefs.edit().remove("liked").remove("saved_ordered").apply()
        session.setPlusServer(null)
    }
}
