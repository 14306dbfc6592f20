/* Stand-in for Google Mobile Ads (not served here): an error an ad reports. */
package com.google.android.gms.ads;

public class a_2 {}
