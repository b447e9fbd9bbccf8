// Stand-in for the ads measurement-manager holder (under the short name d2.a_2): [a] registers a source from a uri
// and the input event (c); the privacy-sandbox service is not served and no job reaches it.
package d2

import kotlin.coroutines.Continuation

interface a_2 {
    val a: Handler

    interface Handler {
        fun c(uri: android.net.Uri, event: android.view.InputEvent, completion: Continuation<Any?>): Any?
    }
}
