/* Stand-in for Google Mobile Ads (not served here): told when a full-screen ad shows or is dismissed. */
package com.google.android.gms.ads;

public abstract class m_2 {
    /** The ad was dismissed. */
    public void b() {}

    /** The ad failed to show. */
    public void c(a_2 adError) {}

    /** The ad was shown. */
    public void e() {}
}
