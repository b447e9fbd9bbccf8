package Z5;

/** Stand-in for short-named Kotlin helpers. */
public final class l_2 {
    private l_2() {}

    /** createFile: an empty file unless one exists (the okio file system as app/tabs/TabSession.kt hands it). */
    public static void k(e6.m_2 fileSystem, e6.u_2 file) {
        if (!fileSystem.j(file)) {
            try {
                fileSystem.v(file, false).close();
            } catch (java.io.IOException ignored) {
            }
        }
    }
    /** Reads a network response body into a buffer (coil's fetcher; coil is not served and no job reaches it). */
    public static Object y(Object body) { throw new UnsupportedOperationException("coil's network fetcher"); }
}
