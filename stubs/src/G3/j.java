// Stand-in for the Google Mobile Ads SDK's mediation listener (under the short name G3.j), named by
// CallbackRunnable's ad-closed branch, which no job reaches.
package G3;

public interface j {}
