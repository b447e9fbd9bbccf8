/*
 * Holds two static f0.d_2 values, each built once at class initialisation from a fixed key and an
 * I5.q_2 of kind 7 or 8.
 */
package app.arena2;

public abstract class ComposeSingletons
{
    public static final f0.d_2 primaryLambda;
    public static final f0.d_2 secondaryLambda;

    static {
        primaryLambda = new f0.d_2(-1875116647, new I5.q_2(7), false);
        secondaryLambda = new f0.d_2(354018166, new I5.q_2(8), false);
    }
}
