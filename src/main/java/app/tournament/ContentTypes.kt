package app.tournament

/** An item of rendered content, e.g. [TextItem]. */
interface ContentItem

/** A state holding one tournament, e.g. [Single]. */
interface PurchaseState
