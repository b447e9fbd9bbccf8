package app.tips

/** The unblock action of a blocked-user row: StartupTask's kind 2 (its BlockedUser constructor). */
typealias BlockUserAction = StartupTask
