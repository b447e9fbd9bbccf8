// Type name on which the files call no obfuscated member (DESIGN rule 6): the bounds a child asks to
// bring into view (null for the whole child).
package C0

typealias d_2 = () -> androidx.compose.ui.geometry.Rect?
