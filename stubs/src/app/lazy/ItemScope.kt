// Invented name for the lazy list's item scope (rule 6).
package app.lazy

typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope
