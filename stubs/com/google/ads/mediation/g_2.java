/* Stand-in for Google Mobile Ads mediation (not served here): the network-extras marker type. */
package com.google.ads.mediation;

public interface g_2 {}
