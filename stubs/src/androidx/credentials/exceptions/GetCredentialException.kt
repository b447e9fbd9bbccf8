// Stand-in for androidx.credentials.exceptions (not served).
package androidx.credentials.exceptions

open class GetCredentialException(val type: String, message: String? = null) : Exception(message)

/**
 * These type strings differ from the library's type constants.
 */
class GetCredentialCancellationException : GetCredentialException("cancelled", "The user cancelled the sign-in")

class NoCredentialException : GetCredentialException("no_credential", "No account on the device")
