package A0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Stand-in for an R8-outlined helper: e(modifier, height, composer, id, composer) puts a Spacer of
 * height dp, then returns stringResource(id).
 */
public final class a_2 {
    private a_2() {}

    public static String e(Modifier modifier, float height, Composer composer, int id, Composer composer2) {
        A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, height));
        return d3.a_2.M(id, composer2);
    }

    /** d(composer, key, id, composer, close): a group of key holding stringResource(id), ended with p(close). */
    public static String d(X.o_2 composer, int key, int id, Composer composer2, boolean close) {
        composer.X(key);
        String text = d3.a_2.M(id, composer2);
        composer.p(close);
        return text;
    }

    /** z(modifier, width, composer, id, composer): a Spacer of width dp, then stringResource(id). */
    public static String z(Modifier modifier, float width, Composer composer, int id, Composer composer2) {
        A.b_2.d(composer, androidx.compose.foundation.layout.d_2.o(modifier, width));
        return d3.a_2.M(id, composer2);
    }
}
