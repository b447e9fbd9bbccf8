// A part of a joined label (ScreenComposables.kt's last kind joins parts with ", " through toString): any value.
package labels

typealias LabelPart = Any
