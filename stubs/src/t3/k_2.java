// Stand-in for the Google Mobile Ads SDK's LoadAdError (under the short name t3.k_2): b is the code, c the message.
package t3;

public class k_2 {
    public int b;
    public Object c;
}
