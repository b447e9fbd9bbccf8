// Stand-in for material3's radio button size token (internal), in dp.
package app.dimens

object ControlDimens {
    const val size: Float = 20f
}
