package S5;

import java.io.Closeable;

/** OkHttp's utilities under their short name: b = closeQuietly. */
public final class b_2 {
    private b_2() {}

    public static void b(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
