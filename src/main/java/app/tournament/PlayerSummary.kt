/*
 * Account and sign-in types: the signed-in player's summary and the sign-in outcomes, with aliases
 * so that callers can use their own names for the same types.
 */
package app.tournament

/** The signed-in account: id, names, https picture and the server's Plus state. */
data class PlayerSummary(
    val id: String,
    val name: String,
    val email: String,
    val picture: String?,
    val isPlusServer: ServerPlusState?,
)

typealias Player = PlayerSummary

typealias ServerPlusState = ServerPlus

/** Result of a sign-in attempt: [Success] or [Failed]. */
interface Outcome

/**
 * These are aliases, not new types: a SignInSucceeded is the same class as Success.
 */
typealias SignInResult = Outcome
typealias SignInSucceeded = Success
typealias SignInFailed = Failed

/** The user dismissed the account picker. */
data object SignInCancelled : Outcome

typealias ErrorMessage = errors.ErrorMessage

/** The Credential Manager option that asks for a Google account. */
typealias GoogleSignInOption = com.google.android.libraries.identity.googleid.GetGoogleIdOption
