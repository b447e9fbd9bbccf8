// okio FileHandle (obfuscated e6.r_2).
package e6

typealias r_2 = okio.FileHandle
