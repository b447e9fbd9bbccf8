// Readable invented name of material3's Typography (bridge rule 6).
package material

typealias TypeScale = androidx.compose.material3.Typography
