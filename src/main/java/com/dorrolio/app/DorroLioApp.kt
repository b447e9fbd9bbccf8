/*
 * Installs an HTTP response cache, builds the shared AppGraph and queues an idle handler at
 * startup, then frees cached views under memory pressure; onTrimMemory reads graph, which only
 * onCreate sets.
 */
package com.dorrolio.app

import android.app.Application
import android.content.ComponentCallbacks2
import android.net.http.HttpResponseCache
import android.os.Looper
import core.AppGraph
import core.AppIdleHandler
import java.io.File

class DorroLioApp : Application() {

    lateinit var graph: AppGraph

    override fun onCreate() {
        super.onCreate()
        runCatching {
            // Cache install failures are swallowed, so startup continues without the cache.
            HttpResponseCache.install(File(cacheDir, "http"), 150L * 1024L * 1024L)
        }
        graph = AppGraph(this)
        Looper.myQueue().addIdleHandler(AppIdleHandler(this))
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            // Destroy every cached view except the one of the current game
            val viewManager = graph.viewManager
            viewManager.views.apply {
                // filterNot copies the keys into a list first, so removing entries does not
                // disturb the iteration.
                keys.filterNot { it == viewManager.currentGameId }.forEach {
                    remove(it)?.destroy()
                }
            }
        }
    }
}
