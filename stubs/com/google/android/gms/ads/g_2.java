/* Stand-in for Google Mobile Ads (not served here): the ad request, built with its builder. */
package com.google.android.gms.ads;

public class g_2 {
    public static class a_2 {
        public g_2 e() {
            return new g_2();
        }
    }
}
