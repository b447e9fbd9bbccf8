// Stand-in for the Google Mobile Ads SDK's AbstractAdViewAdapter (mediation), named by CallbackRunnable's
// ad-closed branch, which no job reaches.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {}
