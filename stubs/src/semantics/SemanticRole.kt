// Stand-in for boxing a semantics Role from its Int (Role's constructor is private).
package semantics

import androidx.compose.ui.semantics.Role

private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)

/**
 * An Int that none of these roles carries throws NoSuchElementException here, while a real Role
 * can hold any Int.
 */
fun SemanticRole(value: Int): Role = roles.first { it.hashCode() == value }
