package db.cursor;

import android.text.TextUtils;

/**
 * Provides utilities for creating database queries.
 */
@Deprecated
public final class QueryUtils {
  private QueryUtils() {}

  /**
   * Concatenates two String arrays and returns the result.
   * If the first array is null or empty, the second one is returned as is.
   */
  @Deprecated
  public static String[] concatArrays(String[] a, String[] b) {
    // When a is null or empty, b itself is returned, not a copy, and may be null.
    if (a == null || a.length == 0) {
      return b;
    }
    // If a is non-empty and b is null, b.length throws NullPointerException.
    String[] result = new String[a.length + b.length];
    System.arraycopy(a, 0, result, 0, a.length);
    System.arraycopy(b, 0, result, a.length, b.length);
    return result;
  }

  /**
   * Returns a selection clause that combines the given two clauses with AND.
   * <p>
   * These two clauses must be valid SQLite expressions. Each clause may be null and the resulting clause excludes any
   * null or otherwise empty strings.
   * </p>
   */
  @Deprecated
  public static String combineSelections(String selection, String newSelection) {
    if (TextUtils.isEmpty(selection)) {
      return newSelection;
    }
    if (TextUtils.isEmpty(newSelection)) {
      return selection;
    }
    // The parentheses keep OR inside a clause from binding across AND: "x=1 OR y=2" and "z=3" give
    // "(x=1 OR y=2) AND (z=3)".
    return "(" + selection + ") AND (" + newSelection + ")";
  }
}
