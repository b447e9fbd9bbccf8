package G

import android.graphics.Bitmap
import app.ads.saveScaledBitmap
import app.api.ApiClient
import java.io.File
import kotlinx.coroutines.CoroutineScope

/** Kind 2: saves [bitmap] scaled as the JPEG preview [file] of [name] in [cache]; true when written. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun f_2(bitmap: Bitmap, cache: ApiClient, name: String, file: File, completion: Any?, kind: Int): suspend CoroutineScope.() -> Boolean =
    { saveScaledBitmap(bitmap, cache, name, file) }
