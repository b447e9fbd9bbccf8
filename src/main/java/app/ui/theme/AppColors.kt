package app.ui.theme

/** The app's colours, app.theme.AppColors. */
typealias AppColors = app.theme.AppColors
