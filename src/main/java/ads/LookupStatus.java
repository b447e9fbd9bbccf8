/*
 * Three lookup outcomes: Active, NotFound or Unavailable.
 */
package ads;

public enum LookupStatus {
    Active,
    NotFound,
    Unavailable
}
