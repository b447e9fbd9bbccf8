// Stand-in for Play Billing's ProductDetailsParams.Builder under the obfuscated name that
// app/nav/PurchaseAction.java uses (R8 merged it here): m the product details, n the offer token.
package com.google.android.gms.internal.ads;

public final class rm {
    public com.android.billingclient.api.ProductDetails m;
    public String n;

    public rm(int kind, boolean flag) {}
}
