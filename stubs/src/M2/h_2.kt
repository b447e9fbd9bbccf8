// Stand-in for coil's DataSource (under the short name M2.h_2; coil is not served): where an image came from.
package M2

enum class h_2 { MEMORY_CACHE, MEMORY, DISK, NETWORK }
