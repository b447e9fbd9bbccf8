// Stand-in for okio's Buffer (under the short name e6.g; okio is not on the build's path): m is its size in bytes.
package e6

class g {
    @JvmField var m: Long = 0L
}
