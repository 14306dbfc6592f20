package com.belremex.africa.lite;

import com.scottyab.rootbeer.RootBeer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's answer to RootBeer. Robolectric stands in for an unrooted phone; RootBeer's own
 * checks would look at this Linux host, which has `su`.
 */
@Implements(RootBeer.class)
public class ShadowRootBeer {
    @Implementation
    protected boolean isRooted() {
        return false;
    }
}
