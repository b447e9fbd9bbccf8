package tips

/** A tip, as app/settings/SuspendTask.kt names it. */
typealias Tip = app.tournament.Message

/** A tip report's reason. */
typealias ReportReason = app.tournament.ReportReason

/** A tip with the entries it came with, whose further entries SuspendTask case 7 loads (nothing starts that case). */
class TipEntry(@JvmField val id: String, @JvmField val initial: List<Any?>)
