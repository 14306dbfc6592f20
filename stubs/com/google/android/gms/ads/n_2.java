/* Stand-in for Google Mobile Ads (not served here): the error of an ad that failed to load. */
package com.google.android.gms.ads;

public class n_2 extends a_2 {}
