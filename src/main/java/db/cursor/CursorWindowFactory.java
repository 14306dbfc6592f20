/*
 * Builds a CursorWindow with the richest constructor the device's API level supports: name and
 * size from 28, name only from 15, otherwise neither.
 */
package db.cursor;

import android.database.CursorWindow;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class CursorWindowFactory {

  private CursorWindowFactory() {}

  @NonNull
  public static CursorWindow createCursorWindow(@Nullable String name, long windowSizeBytes) {
    if (Build.VERSION.SDK_INT >= 28) {
      return new CursorWindow(name, windowSizeBytes);
    } else if (Build.VERSION.SDK_INT >= 15) {
      // Below API 28, windowSizeBytes is ignored.
      return new CursorWindow(name);
    } else {
      return new CursorWindow(false);
    }
  }
}
