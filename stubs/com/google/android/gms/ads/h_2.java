/* Stand-in for Google Mobile Ads (not served here): the ad type that an ad response carries. */
package com.google.android.gms.ads;

public final class h_2 {}
