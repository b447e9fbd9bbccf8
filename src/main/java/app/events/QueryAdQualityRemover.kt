package app.events

import app.tournament.TournamentParser
import com.google.android.gms.internal.ads.Rx
import com.google.android.gms.internal.ads.Sx
import com.google.android.gms.internal.ads.pL
import java.util.Collections

class QueryAdQualityRemover(
    private val key: String,
    private val kind: Int,
) {

    suspend fun invoke(
        source: Any,
    ): Any? {
        // Kind 0 returns the compressed key, or null if compression throws; other kinds return
        // source rebuilt with key removed.
        when (kind) {
            0 -> {
                return try {
                    TournamentParser.compressToBase64(key)
                } catch (e: Throwable) {
                    null
                }
            }

            else -> {
                val builder: pL = (source as Sx).q() as Rx
                Collections.unmodifiableMap((builder.m as Sx).A())
                builder.b()
                (builder.m as Sx).D().remove(key)
                return builder.d() as Sx
            }
        }
    }
}
