package creators

/** The messages' creator under its other name. */
typealias SharedCreator<T> = app.messages.MessageCreator<T>
