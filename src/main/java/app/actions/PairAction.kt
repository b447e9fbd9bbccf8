package app.actions

/** A callback on two captured values, picked by its kind: app.media.ActionRunner. */
typealias PairAction = app.media.ActionRunner
