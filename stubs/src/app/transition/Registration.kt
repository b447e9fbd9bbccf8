// Stand-in for a registration (CleanupAction kind 9): the token it is kept under.
package app.transition

class Registration(@JvmField val token: RegistrationToken)
