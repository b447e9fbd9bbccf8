/*
 * Names one client type several ways and reads its three generic slots under role names. For the
 * HTTP client the slots hold the device id provider, client id and token provider; for the preview
 * cache they hold a directory and a map of times.
 */
package app.api

import java.io.File

// One client, three names: the transport (ApiCallJob.kt) calls it ApiClient, the arena ArenaApi.
typealias ApiClient = DorroLioApi
typealias ArenaApi = DorroLioApi

/** The HTTP client: [deviceId] and [token] are read per request; [clientId] goes in X-PP-Client. */
fun apiClient(deviceId: () -> String, clientId: String, token: () -> String?): DorroLioApi =
    DorroLioApi(0, deviceId, clientId, token)

// The client's slots under the names the transport reads them by.
val DorroLioApi.deviceIdProvider: Any? get() = first
val DorroLioApi.clientId: Any? get() = second
val DorroLioApi.tokenProviderOrCacheDir: Any? get() = third

// The preview cache (kind 26): its directory and each preview's modification time.
val DorroLioApi.thumbnailDir: File get() = second as File
@Suppress("UNCHECKED_CAST")
val DorroLioApi.thumbnailTimes: MutableMap<String, Long> get() = third as MutableMap<String, Long>
