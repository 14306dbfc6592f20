/*
 * Carries a context, a list of AdNetworkConfig entries, an extras Bundle and an optional h_2
 * error, all set once by the constructor and read back through getters.
 */
package ads.mediation.response;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.h_2;

import java.util.List;

import adnetwork.AdNetworkConfig;

public class AdResponse {

  private final Context context;

  private final List<AdNetworkConfig> items;

  private final Bundle extras;

  @Nullable
  private final h_2 error;

  /**
   * The list and bundle are kept by reference, so changes the caller makes after construction show
   * through getItems and getExtras.
   */
  public AdResponse(@RecentlyNonNull Context context, @RecentlyNonNull List<AdNetworkConfig> items, @RecentlyNonNull Bundle extras, @Nullable h_2 error) {
    this.context = context;
    this.items = items;
    this.extras = extras;
    this.error = error;
  }

  @RecentlyNullable
  public h_2 getError() {
    return error;
  }

  @Deprecated
  @RecentlyNullable
  public AdNetworkConfig getFirstItem() {
    // A null or empty list gives null rather than an exception.
    if (items != null && items.size() > 0) {
      return items.get(0);
    } else {
      return null;
    }
  }

  @RecentlyNonNull
  public List<AdNetworkConfig> getItems() {
    return items;
  }

  @RecentlyNonNull
  public Context getContext() {
    return context;
  }

  @RecentlyNonNull
  public Bundle getExtras() {
    return extras;
  }

}
