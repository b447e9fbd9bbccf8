package theme

/** The app's colours as compiled-form code names their holder. */
typealias AppColors = app.theme.AppColors

/** The app's colours as the premium screens' lambda class (app/premium/ui/ScreenComposables.kt) names their holder. */
typealias Palette = app.theme.AppColors
