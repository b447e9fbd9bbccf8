package graphics

/** The app's colours as the report dialogs (arena2/ReportLambda) name their holder. */
typealias Palette = app.theme.AppColors
