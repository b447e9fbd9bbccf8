// okio Source (obfuscated e6.D_2).
package e6

typealias D_2 = okio.Source
