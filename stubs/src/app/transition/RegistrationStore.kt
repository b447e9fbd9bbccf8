// Stand-in for a store of registrations with child stores (CleanupAction kinds 8 to 10).
package app.transition

class RegistrationStore {
    @JvmField val children: MutableList<RegistrationStore> = ArrayList()
    @JvmField val registrations: MutableMap<RegistrationToken, Registration> = HashMap()
}
