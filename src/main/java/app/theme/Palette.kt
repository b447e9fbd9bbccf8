package app.theme

/** The sign-in card's name for [AppColors]. */
typealias Palette = AppColors
