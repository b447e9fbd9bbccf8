// Stand-in for material3's radio button stroke width token (internal), in dp.
package app.sheets

object ColorConstants {
    const val strokeWidth: Float = 2f
}
