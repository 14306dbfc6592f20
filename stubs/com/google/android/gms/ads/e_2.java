/* Stand-in for Google Mobile Ads (not served here): the ad-load callback base type. */
package com.google.android.gms.ads;

public abstract class e_2<AdT> {}
