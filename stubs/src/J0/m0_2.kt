// Stand-in for Compose's clip entry (under the short name J0.m0_2): the platform ClipData [a].
package J0

class m0_2(@JvmField val a: android.content.ClipData)
