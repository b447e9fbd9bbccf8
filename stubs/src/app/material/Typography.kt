// Invented name for material3's Typography (rule 6).
package app.material

typealias Typography = androidx.compose.material3.Typography
