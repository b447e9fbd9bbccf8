package d;

import X.z_2;

public abstract class d_2 {
    public static final z_2 a = new z_2(c_2.l);
}
