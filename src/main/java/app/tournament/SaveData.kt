package app.tournament

/** A cloud save of one game: its localStorage [fields] (null = removed) at [version] (page ms). */
data class SaveData(val gameId: String, val fields: Map<String, String?>, val version: Long)
