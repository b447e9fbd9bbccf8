// Stand-in for Play services' main-thread assertion helper (under the short name b4.u_2), which no job reaches.
package b4;

public final class u_2 {
    /**
     * Empty here: no thread is checked and nothing is ever thrown.
     */
    public static void d(String message) {}
}
