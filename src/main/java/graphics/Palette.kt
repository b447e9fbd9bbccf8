package graphics

/** The app's colours as the report dialogs (arena2/ReportLambda) name their holder. */
typealias Palette = app.theme.AppColors

/** The app's colours as the premium screens' lambda class (app/premium/ui/ScreenComposables.kt) names their holder. */
typealias ColorHolder = app.theme.AppColors
