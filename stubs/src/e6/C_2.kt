// okio Sink (obfuscated e6.C_2).
package e6

typealias C_2 = okio.Sink
