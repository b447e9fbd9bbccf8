// Stand-in for the Google Mobile Ads SDK's ad request builder base (under the short name D3.o_2):
// b(extras) adds the network extras bundle.
package D3;

import android.os.Bundle;

public abstract class o_2 {
    public Bundle extras = new Bundle();

    public o_2 b(Bundle extras) {
        this.extras.putAll(extras);
        return this;
    }
}
