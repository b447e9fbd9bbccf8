// Stand-in for the Google Mobile Ads SDK's RewardItem (obfuscated Kc): the reward a watched ad grants.
package com.google.android.gms.internal.ads;

public final class Kc {}
