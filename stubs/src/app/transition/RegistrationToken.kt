// Stand-in for the key a registration is kept under (CleanupAction kinds 9 and 10); nothing of it is called.
package app.transition

open class RegistrationToken
