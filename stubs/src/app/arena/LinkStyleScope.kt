// Stand-in for Compose foundation's TextAnnotatorScope (internal): the text and its restyled form.
package app.arena

import androidx.compose.ui.text.AnnotatedString

class LinkStyleScope(@JvmField val text: AnnotatedString) {
    @JvmField var styledText: AnnotatedString = text
}
