package app.events

/** Why a sign-in failed, as shown to the user. */
interface SignInError
