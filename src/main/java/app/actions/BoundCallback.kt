package app.actions

/** The compiled UI's name for the callback runner that binds a value to a callback. */
typealias BoundCallback = app.media.ActionRunner
