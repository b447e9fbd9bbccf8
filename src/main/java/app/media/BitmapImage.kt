/*
 * Wraps an Android Bitmap as an always-shareable Image that draws at the canvas origin and reports
 * its dimensions and byte size. Its equality follows the wrapped bitmap.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.Canvas

class BitmapImage(
    val bitmap: Bitmap,
) : Image {

    override val height: Int
        get() = bitmap.height

    override val width: Int
        get() = bitmap.width

    override val isShareable: Boolean
        get() = true

    override
    fun draw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, 0F, 0F, null)
    }

    /**
     * A recycled bitmap makes check throw IllegalStateException. Otherwise allocationByteCount is
     * used, and if that throws, the size is estimated as width times height times bytes per pixel.
     * For example, a 100 x 50 ARGB_8888 bitmap gives 20,000. Unlisted or null configs count as 4.
     */
    override val size: Long
        get() = bitmap.run {
            check(!isRecycled) {
                "Cannot obtain size for recycled bitmap: $bitmap [$width x $height] + $config"
            }
            return@run try {
                allocationByteCount
            } catch (e: Exception) {
                // Estimate the size from the dimensions and the bytes per pixel of the config
                width * height * when (config) {
                    Bitmap.Config.ALPHA_8 -> 1
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    Bitmap.Config.ARGB_8888 -> 4
                    Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
            }
        }.toLong()

    override
    /**
     * Only the bitmaps are compared; isShareable is constant, so hashCode stays consistent with
     * this.
     */
    fun equals(other: Any?) =
        this === other || other is BitmapImage
            && bitmap == other.bitmap

    override
    fun hashCode(): Int =
        bitmap.hashCode() * 31 + isShareable.hashCode()

    override
    fun toString(): String =
        "BitmapImage(bitmap=$bitmap, shareable=$isShareable)"
}
