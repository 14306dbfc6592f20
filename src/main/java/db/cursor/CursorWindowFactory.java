package db.cursor;

import android.database.CursorWindow;
import android.os.Build;

import annotations.MayBeNull;
import annotations.NeverNull;

public final class CursorWindowFactory {

  private CursorWindowFactory() {}

  @NeverNull
  public static CursorWindow createCursorWindow(@MayBeNull String name, long windowSizeBytes) {
    // Only API 28 and later honour windowSizeBytes. Versions 15 to 27 keep the name and drop the
    // size, and older versions ignore both.
    if (Build.VERSION.SDK_INT >= 28) {
      return new CursorWindow(name, windowSizeBytes);
    } else if (Build.VERSION.SDK_INT >= 15) {
      return new CursorWindow(name);
    } else {
      return new CursorWindow(false);
    }
  }
}
