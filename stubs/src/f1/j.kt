// Stand-in for a boxed packed value class of Compose ui.unit (under the short name f1.j), as
// app/arena/DefaultValueFactory.kt builds its zero defaults: a = the packed value.
package f1

class j(@JvmField val a: Long)
