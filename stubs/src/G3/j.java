// Stand-in for the Google Mobile Ads SDK's mediation listener (obfuscated G3.j), named by
// CallbackRunnable's ad-closed branch, which no job reaches.
package G3;

public interface j {}
