// Stand-in for the device: runs MainActivity under Robolectric, prints the texts on its screen and
// writes a PNG of it after each step, and takes commands from its arguments or standard input.
package device

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.webkit.WebViewCompat
import app.game.webview.JsBridge
import app.game.webview.PageState
import com.dorrolio.app.DorroLioApp
import com.dorrolio.app.EXTRA_NOTIFICATION

import backend.BackendServer
import host.ComposeHost
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp")
class Device {
    private lateinit var controller: ActivityController<out Activity>
    private val failures = ArrayList<Throwable>()
    private var shot = File(System.getProperty("device.shot", "screen.png"))

    private fun idle(ms: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        if (ms > 0) looper.idleFor(Duration.ofMillis(ms)) else looper.idle()
    }

    private fun host() = ComposeHost.of(controller.get()) ?: error("the activity set no content")

    private fun frame() {
        repeat(3) { idle(16); finishPageLoads(); host().render() }
    }

    private fun views() = (controller.get().application as DorroLioApp).graph.viewManager

    /** The device's WebView runs no page, so a loaded URL counts as a finished page load. */
    private fun finishPageLoads() {
        for (game in views().views.values) {
            val view = game.webView ?: continue
            val url = shadowOf(view).lastLoadedUrl ?: continue
            if (game.pageState == PageState.Loading) shadowOf(view).webViewClient?.onPageFinished(view, url)
        }
    }

    /** A message from the current game's page, through the page's own bridge. */
    private fun page(json: String) {
        val manager = views()
        val game = manager.views[manager.currentGameId ?: return println("no game on screen")]
        val view = game?.webView ?: return println("the game has no page yet")
        if (!WebViewCompat.postWebMessage(view, "DorroLio", json)) {
            (shadowOf(view).getJavascriptInterface("DorroLio") as JsBridge).postMessage(json)
        }
    }

    /** Back closes the sheet, dialog or popup on top (letting it animate away), else goes to the activity. */
    @Suppress("DEPRECATION")
    private fun back() {
        val layers = host().scene.semanticsOwners.size
        if (!host().back()) return controller.get().onBackPressed()
        repeat(60) { if (host().scene.semanticsOwners.size < layers) return; idle(16); host().render() }
    }

    /** "X,Y" is a point of the screen, in the pixels of the PNG. */
    private fun point(text: String): Offset? {
        val (x, y) = text.split(',').map { it.trim().toFloatOrNull() ?: return null }.takeIf { it.size == 2 } ?: return null
        return Offset(x, y)
    }

    /** Taps the node with the text (whole, else a part), unless it lies outside the screen. */
    private fun tap(text: String) {
        val node = host().findByText(text) ?: host().findByText(text, substring = true) ?: return println("no text \"$text\" on screen")
        val metrics = controller.get().resources.displayMetrics
        val screen = Rect(0f, 0f, metrics.widthPixels.toFloat(), metrics.heightPixels.toFloat())
        val bounds = node.boundsInWindow
        if (bounds.width > 0 && bounds.height > 0 && bounds.overlaps(screen)) host().click(node) else println("\"$text\" is off screen")
    }

    private var network: Network? = null
    private var networkInfo: NetworkInfo? = null

    /** The default network goes (or comes back), told to the connectivity service's callbacks. */
    @Suppress("DEPRECATION")
    private fun network(online: Boolean) {
        val manager = controller.get().getSystemService(ConnectivityManager::class.java)!!
        val shadow = shadowOf(manager)
        if (!online) {
            network = manager.activeNetwork ?: return println("already offline")
            networkInfo = manager.activeNetworkInfo
            shadow.setActiveNetworkInfo(null)
            shadow.networkCallbacks.forEach { it.onLost(network!!) }
        } else {
            val back = network ?: return println("already online")
            shadow.setActiveNetworkInfo(networkInfo)
            network = null
            // Only onAvailable is sent; a phone follows it with onCapabilitiesChanged and
            // onLinkPropertiesChanged, which registered callbacks never get here.
            shadow.networkCallbacks.forEach { it.onAvailable(back) }
        }
    }

    private var toasts = 0
    private var clip: String? = null

    /** What a phone shows beside the screen: new toasts, started activities, a changed clipboard. */
    private fun events() {
        val app = controller.get().application
        val shown = shadowOf(app).shownToasts
        shown.drop(toasts).forEach { println("toast: " + ReflectionHelpers.getField<String>(shadowOf(it), "text")) }
        toasts = shown.size
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            val inner = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
            val shared = listOfNotNull(inner?.getStringExtra(Intent.EXTRA_SUBJECT), inner?.getStringExtra(Intent.EXTRA_TEXT))
            println(listOfNotNull("opened:", intent.action, intent.dataString, *shared.toTypedArray()).joinToString(" "))
        }
        val now = app.getSystemService(ClipboardManager::class.java)?.primaryClip?.getItemAt(0)?.text?.toString()
        if (now != clip) { clip = now; println("clipboard: $now") }
    }

    private fun show() {
        frame()
        events()
        println("--- screen ---")
        host().texts().forEach { println(it) }
        shot.writeBytes(host().renderPng())
        println("--- (${shot.path}) ---")
        failures.forEach { println("UNCAUGHT: " + it.stackTraceToString()) }
        failures.clear()
    }

    @Test
    fun run() {
        val main = Thread.currentThread()
        // An exception on the main thread is collected and printed after the next screen instead
        // of ending the app as on a phone; the catch around each command does the same, and other
        // threads' exceptions are only printed.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (t === main) failures += e else e.printStackTrace() }
        // The backend replacement answers the app's API calls unless a base URL was given.
        if (System.getProperty("dorrolio.api.base") == null) System.setProperty("dorrolio.api.base", BackendServer.start())
        val activityClass = Class.forName(START_ACTIVITY).asSubclass(Activity::class.java)
        controller = Robolectric.buildActivity(activityClass).setup()
        show()
        val args = System.getProperty("device.commands").orEmpty().split('\n').filter { it.isNotBlank() }
        val commands = if (args.isNotEmpty()) args.asSequence() else generateSequence { readlnOrNull() }
        for (line in commands) {
            val command = line.substringBefore(' ').trim()
            val rest = line.substringAfter(' ', "").trim()
            println("> $line")
            try {
                // For scroll, the list moves through its ScrollBy semantics action by exactly DY
                // pixels, with no pointer events and no fling as a finger swipe would give.
                when (command) {
                    "tap" -> point(rest)?.let { host().click(it) } ?: tap(rest)
                    "type" -> if (!host().type(rest)) println("no text field on screen")
                    "back" -> back()
                    // A swipe on the lowest vertical list on screen: DY pixels further down (negative: up).
                    "scroll" -> host().allNodes().lastOrNull { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
                        ?.let { it.config[SemanticsActions.ScrollBy].action!!(0f, rest.toFloatOrNull() ?: 300f) } ?: println("nothing to scroll")
                    "link" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(rest)))
                    "page" -> page(rest)
                    // The Home key sends the app to the background; resume brings it back.
                    "home" -> controller.pause().stop()
                    "resume" -> controller.restart().resume()
                    "offline", "online" -> network(command == "online")
                    // A notification's tap, as the launcher delivers it.
                    "notify" -> controller.newIntent(Intent(controller.get(), controller.get().javaClass).putExtra(EXTRA_NOTIFICATION, rest))
                    // The app's network answers come on other threads, so real time passes too.
                    "wait" -> repeat(((rest.toLongOrNull() ?: 1000) / 50).toInt().coerceAtLeast(1)) { idle(50); Thread.sleep(50) }
                    "shot" -> shot = File(rest)
                    "quit" -> break
                    "" -> continue
                    else -> println("unknown command: $command")
                }
            } catch (e: Throwable) {
                failures += e
            }
            show()
        }
        controller.pause().stop().destroy()
    }

    companion object {
        const val START_ACTIVITY = "com.dorrolio.app.MainActivity"

        @JvmStatic
        fun main(args: Array<String>) {
            if (args.isNotEmpty()) System.setProperty("device.commands", args.joinToString("\n"))
            val result = JUnitCore().run(Device::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
