/*
 * Abstract type that fixes e_2's type parameter to AdResult.
 */
package ads.mediation.base;

import com.google.android.gms.ads.e_2;

public abstract class BaseAdResponse extends e_2<AdResult> {}
