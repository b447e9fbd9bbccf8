package ads;

/**
 * Three request states: Ask, Loading and Away.
 */
public enum RequestState {
    Ask,
    Loading,
    Away
}
