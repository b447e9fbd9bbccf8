package theme

/** The app's colours as compiled-form code names their holder. */
typealias AppColors = app.theme.AppColors
