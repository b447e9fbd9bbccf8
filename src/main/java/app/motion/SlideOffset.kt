/*
 * SlideOffset names TaggedFunction for the motion code's slide offsets.
 */
package app.motion

typealias SlideOffset = app.lambdas.TaggedFunction
