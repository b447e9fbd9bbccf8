// Invented name of the composable-lambda stand-in (DESIGN rule 2).
package app.composable

typealias ContentLambda = f0.d_2
