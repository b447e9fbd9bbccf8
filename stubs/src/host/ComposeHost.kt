// Stand-in for the device's window: hosts an Activity's Compose content in Compose desktop's
// offscreen ImageComposeScene inside Robolectric, so the start command and tests can read and tap it.
package host

import android.app.Activity
import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerButton
import androidx.compose.ui.input.pointer.PointerButtons
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.NavigationEventInput
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import kotlinx.coroutines.Dispatchers
import org.jetbrains.skia.EncodedImageFormat
import java.util.WeakHashMap

/**
 * Coroutines (recomposer, LaunchedEffect, delay) run on Dispatchers.Main, which
 * kotlinx-coroutines-android backs with the main Looper, so Robolectric's clock drives them.
 */
class ComposeHost(val activity: Activity, width: Int, height: Int, density: Density) {
    val scene = ImageComposeScene(width, height, density, coroutineContext = Dispatchers.Main)

    /** The system back for the scene's own sheets, dialogs and popups, which register on its dispatcher. */
    private class BackInput : NavigationEventInput() {
        var handled = false
        override fun onHasEnabledHandlersChanged(hasEnabledHandlers: Boolean) { handled = hasEnabledHandlers }
        // When no handler is enabled this returns false and dispatches nothing, so nothing else
        // sees the back, unlike a device, where an unhandled system back reaches the Activity,
        // which finishes by default.
        fun back(): Boolean = handled.also { if (it) dispatchOnBackCompleted() }
    }
    private val backInput = BackInput()
    private val navigation = object : NavigationEventDispatcherOwner {
        override val navigationEventDispatcher = NavigationEventDispatcher().also { it.addInput(backInput) }
    }

    fun setContent(content: @Composable () -> Unit) {
        scene.setContent { CompositionLocalProvider(
                LocalNavigationEventDispatcherOwner provides navigation,
                LocalContext provides activity,
                LocalView provides activity.window.decorView,
                LocalConfiguration provides activity.resources.configuration,
            ) { content() } }
    }

    /** Runs a frame (recompose, layout, effects) and draws it as PNG bytes. */
    fun renderPng(): ByteArray {
        val image = scene.render(SystemClock.uptimeMillis() * 1_000_000L)
        return image.encodeToData(EncodedImageFormat.PNG)?.bytes ?: error("PNG encoding failed")
    }

    fun render() { scene.render(SystemClock.uptimeMillis() * 1_000_000L) }

    fun allNodes(): List<SemanticsNode> =
        scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }

    fun textsOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The texts on screen, top to bottom. */
    fun texts(): List<String> = allNodes().sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
        .flatMap { textsOf(it) }.filter { it.isNotBlank() }.distinct()

    fun findByText(text: String, substring: Boolean = false): SemanticsNode? = allNodes().firstOrNull { node ->
        textsOf(node).any { if (substring) text in it else it == text }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    fun click(at: Offset) {
        val t = SystemClock.uptimeMillis()
        scene.sendPointerEvent(PointerEventType.Move, at, timeMillis = t, type = PointerType.Mouse)
        scene.sendPointerEvent(PointerEventType.Press, at, timeMillis = t, type = PointerType.Mouse,
            buttons = PointerButtons(isPrimaryPressed = true), button = PointerButton.Primary)
        scene.sendPointerEvent(PointerEventType.Release, at, timeMillis = t + 50, type = PointerType.Mouse,
            buttons = PointerButtons(isPrimaryPressed = false), button = PointerButton.Primary)
    }

    /** Taps the node's click action, or its centre when it has none; a disabled node ignores the tap. */
    fun click(node: SemanticsNode) {
        if (SemanticsProperties.Disabled in node.config) return
        val action = node.config.getOrNull(SemanticsActions.OnClick)?.action
        // The OnClick action runs directly, with no pointer events, so no pressed state or ripple
        // shows, unlike a real tap.
        if (action != null) action() else click(node.boundsInRoot.center)
    }

    /** Types into the focused text field, else into the first one on screen. */
    fun type(text: String): Boolean {
        val fields = allNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.firstOrNull()
            ?: return false
        return field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) ?: false
    }

    /** Back to the sheet, dialog or popup on top, which closes as its dismiss request says; false when none is open. */
    fun back(): Boolean = backInput.back()

    fun close() = scene.close()

    companion object {
        private val hosts = WeakHashMap<Activity, ComposeHost>()

        @JvmStatic fun of(activity: Activity): ComposeHost? = hosts[activity]

        fun attach(activity: Activity, content: @Composable () -> Unit) {
            hosts[activity]?.let { it.setContent(content); return }
            val dm = activity.resources.displayMetrics
            val host = ComposeHost(activity, dm.widthPixels, dm.heightPixels,
                Density(dm.density, activity.resources.configuration.fontScale))
            hosts[activity] = host
            host.setContent(content)
        }

        fun detach(activity: Activity) { hosts.remove(activity)?.close() }
    }
}
