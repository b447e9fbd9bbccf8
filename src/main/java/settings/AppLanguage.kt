/*
 * Selectable languages with their language tags; System carries null.
 */
package settings

/** The app's languages; [tag] null follows the system. */
enum class AppLanguage(val tag: String?) {
    System(null),
    English("en"),
    Indonesian("id"),
}
