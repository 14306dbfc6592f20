/* Stand-in for Google Mobile Ads (not served here): the start-up status, with no adapters. */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
