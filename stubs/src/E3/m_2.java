// Stand-in for the Google Mobile Ads SDK's logger (under the short name E3.m_2), which no job reaches.
package E3;

import android.util.Log;

public final class m_2 {
    public static void a(String message) {
        Log.d("Ads", message);
    }

    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
