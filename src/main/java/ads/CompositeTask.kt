package ads

import adevents.AdFailureListener
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.webkit.WebView
import app.analytics.BillingOutcome
import app.analytics.PurchaseRecord
import app.arena2.EventHandler
import app.game.webview.GameWebController
import backend.TransportBackend
import callbacks.CompletionCallback
import com.getpingplay.app.R
import com.google.android.gms.internal.ads.Kc
import com.google.android.gms.internal.ads.q3_2
import encoders.EncodeFailure
import eventstore.CleanUpOperation
import eventstore.EventStore
import eventstore.MetricsStore
import eventstore.SqliteEventStore
import events.ValueConsumer
import futures.FutureCompleter
import futures.FutureResolver
import guard.GuardedWork
import json.EncoderConfig
import json.JsonEncoderContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import logging.EventLog
import logs.LogBatch
import logs.LogResponse
import metrics.ClientMetrics
import priority.PriorityMapping
import queries.CursorCallback
import records.RecordBuilder
import replies.ReplyProxy
import scheduling.DeliveryContext
import scheduling.WorkScheduler
import snapshots.SnapshotObservers
import ui.ErrorMessage
import upload.Uploader
import util.TransportLog
import webbridge.BridgeMessage
import webmessages.MessageListener
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/** Several small callbacks sharing one class; [kind] selects the work of [run] and [target] holds the captured object. */
class CompositeTask(
    val kind: Int,
    val target: Any?,
) : GuardedWork, FutureResolver, MessageListener, AdFailureListener, ValueConsumer {

    override fun run(): Any? = when (kind) {
        7 -> {
                // Reads the dropped-event counts into client metrics.
                val store = (target as MetricsStore) as SqliteEventStore
                val initialValue = ClientMetrics.INITIAL_VALUE
                val builder = EventLog()
                builder.first = null
                builder.second = ArrayList<Any?>()
                builder.third = null
                builder.fourth = ""
                val paths = HashMap<Any?, Any?>()
                val sqLiteDatabase = store.getDb()
                sqLiteDatabase.beginTransaction()
                try {
                    val query = sqLiteDatabase.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()
                    )
                    val result = SqliteEventStore.tryWithCursor(query, CursorCallback(3, store, paths, builder)) as ClientMetrics
                    sqLiteDatabase.setTransactionSuccessful()
                    result
                } finally {
                    sqLiteDatabase.endTransaction()
                }
            }
        8 -> {
                // Removes events older than the cleanup cutoff.
                val store = (target as EventStore) as SqliteEventStore
                val cutoff = store.clock.getTime() - store.config.eventCleanUpAge
                store.inTransaction(CleanUpOperation(store, cutoff)) as Int
            }
        9 -> {
                // Clears the dropped-event counts and records the upload time.
                val store = ((target as Uploader).metricsStore as MetricsStore) as SqliteEventStore
                val database = store.getDb()
                database.beginTransaction()
                try {
                    val f = database.compileStatement("DELETE FROM log_event_dropped")
                    f.execute()
                    val f2 = database.compileStatement(
                        "UPDATE global_log_event_state SET " +
                            "last_metrics_upload_ms=${store.clock.getTime()}"
                    )
                    f2.execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
        else -> {
                // Reschedules every transport context that still has events.
                val holder = target as EventLog
                val db = ((holder.second as EventStore) as SqliteEventStore).getDb()
                db.beginTransaction()
                val contextList = try {
                    val cursor = db.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM " +
                            "transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                    val list = ArrayList<Any?>()
                    try {
                        while (cursor.moveToNext()) {
                            val builder = DeliveryContext.builder()
                            builder.setBackendName(cursor.getString(1))
                            builder.third = PriorityMapping.fromValue(cursor.getInt(2))
                            val rawExtras = cursor.getString(3)
                            val decoded = if (rawExtras == null) null else Base64.decode(rawExtras, 0)
                            builder.second = decoded
                            list.add(builder.build())
                        }
                    } finally {
                        cursor.close()
                    }
                    db.setTransactionSuccessful()
                    list
                } finally {
                    db.endTransaction()
                }
                for (ctx in contextList) {
                    (holder.third as WorkScheduler).schedule(ctx as DeliveryContext, 1, false)
                }
                null
            }
    }

    override fun accept(value: Any?) {
        (target as EventHandler).invoke(value)
    }

    override fun onRenderDone(webView: WebView, message: BridgeMessage?, url: Uri, isMainFrame: Boolean, replyProxy: ReplyProxy) {
        val controller = target as GameWebController
        if (isMainFrame) controller.handleMessage(message!!.getData())
    }

    override fun toFuture(writer: FutureCompleter): Any? {
        val deferred = target as Deferred<*>
        deferred.invokeOnCompletion(CompletionCallback(15, writer, deferred))
        return "Deferred.asListenableFuture"
    }

    override fun onAdFailed(error: Kc) {
        (target as kotlin.jvm.internal.s_2).l = true
    }

    @Throws(IOException::class)
    fun send(request: RecordBuilder): q3_2 {
        val backend = target as TransportBackend
        val url = request.first as URL
        val requestTag = "TRuntime.".plus("CctTransportBackend")
        if (Log.isLoggable(requestTag, 4)) {
            Log.i(requestTag, String.format(
                "Making request to: %s",
                url
            ))
        }
        val httpURLConnection = url.openConnection() as HttpURLConnection
        httpURLConnection.setConnectTimeout(30_000)
        httpURLConnection.setReadTimeout(backend.readTimeout)
        httpURLConnection.setDoOutput(true)
        httpURLConnection.setInstanceFollowRedirects(false)
        httpURLConnection.setRequestMethod("POST")
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        val str = request.third as String?
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str)
        }
        try {
            httpURLConnection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                    val encoder = backend.dataEncoder
                    val body = request.second as LogBatch
                    val writer = BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                    val config = encoder.config as EncoderConfig
                    val context = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    context.encode(body)
                    context.finish()
                    context.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return q3_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return q3_2(500, null, 0L)
        } catch (e: EncodeFailure) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return q3_2(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return q3_2(400, null, 0L)
        }
        val responseCode = httpURLConnection.getResponseCode()
        val statusTag = "TRuntime.".plus("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format(
                "Status Code: %d",
                responseCode
            ))
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"))
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"))
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return q3_2(
                responseCode,
                URL(httpURLConnection.getHeaderField("Location")),
                0L
            )
        }
        if (responseCode != 200) {
            return q3_2(responseCode, null, 0L)
        }
        val inputStream = httpURLConnection.getInputStream()
        inputStream.use {
            val gZIPInputStream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            gZIPInputStream.use {
                val waitMillis = LogResponse.fromJson(BufferedReader(
                    InputStreamReader(gZIPInputStream)
                )).nextRequestWaitMillis
                return q3_2(responseCode, null, waitMillis)
            }
        }
    }

    fun updateState() {
        (target as Function2<*, *, *>).let { observer ->
            synchronized(SnapshotObservers.lock) {
                SnapshotObservers.applyObservers = (SnapshotObservers.applyObservers as List<*>) - observer
            }
        }
    }

    fun onPurchasesUpdated(billingResult: BillingOutcome, purchases: List<*>?) {
        val mgr = target as PlusBillingManager
        val scope = mgr.scope
        val channel = mgr.eventChannel
        when (billingResult.code) {
            0 -> {
                val owned = (purchases ?: emptyList<Any?>())
                    .filter { (it as PurchaseRecord).productIds().contains("dorrolio_plus_monthly") }

                owned.forEach { item ->
                    val purchase = item as PurchaseRecord
                    // A purchaseState of 4 marks a pending purchase.
                    val isPending = purchase.json.optInt(
                        "purchaseState", 1
                    ) == 4
                    if (isPending) {
                        channel.trySend(ErrorMessage(R.string.toast_plus_pending, arrayOf<Any>().toList()))
                        return@forEach
                    }

                    mgr.appState.setPlusActive(true)
                    channel.trySend(ErrorMessage(R.string.toast_plus_welcome, arrayOf<Any>().toList()))

                    scope.launch { mgr.handlePlusPurchase(purchase) }

                    mgr.storage.invoke(
                        purchase.json.optString(
                            "token",
                            purchase.json.optString("purchaseToken")
                        ),
                        "dorrolio_plus_monthly"
                    )
                }
            }

            1 -> {
                // Nothing to do for this code.
            }

            7 -> {
                // Re-checks the active subscription.
                scope.launch { plusPurchase(mgr, 1) }
            }

            else -> {
                android.util.Log.i(
                    "PlusBilling",
                    "Purchase failed: ${billingResult.code} ${billingResult.message}"
                )
                channel.trySend(ErrorMessage(R.string.toast_plus_failed, arrayOf<Any>().toList()))
            }
        }
    }
}
