package core

/** The idle handler that warms up WebView once the main thread is idle. */
typealias AppIdleHandler = app.events.IdleWebViewCleaner
