/*
 * Keeps a copy of the Bundle given at construction and returns that copy from getExtras.
 */
package ads.mediation.extras;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import androidx.annotation.Nullable;

import com.google.ads.mediation.g_2;

/** Legacy MediationExtras class holding a copy of the given bundle. */
@Deprecated
public final class MediationExtras implements g_2 {

  @Nullable
  private final Bundle extras;

  public MediationExtras(@RecentlyNonNull Bundle extras) {
    // The copy detaches the stored extras from later edits to the caller's bundle; a null argument
    // leaves extras null.
    this.extras = extras != null ? new Bundle(extras) : null;
  }

  @RecentlyNullable
  public Bundle getExtras() {
    return extras;
  }

}
