package plus

/** The Plus sheet's parts (title, status line, buttons, links, benefits): app.nav.PlusUiKt. */
typealias PlusSheet = app.nav.PlusUiKt

/** Subscribe: PurchaseAction kind 0 launches the billing flow. */
typealias SubscribeAction = app.nav.PurchaseAction
