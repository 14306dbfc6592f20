/*
 * Robolectric tests for QueryUtils' array and selection joining and for CursorWindowFactory. They
 * check null and empty inputs and that a created window can store and return a row.
 */
package db.cursor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.CursorWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CursorTest {
    @Test
    public void arraysAreJoinedInOrderAndAnEmptyFirstGivesTheSecondItself() {
        String[] b = {"c"};
        assertArrayEquals(new String[]{"a", "b", "c"}, QueryUtils.concatArrays(new String[]{"a", "b"}, b));
        // assertSame means an empty first array returns the second by reference, not as a copy;
        // two nulls give null.
        assertSame(b, QueryUtils.concatArrays(new String[0], b));
        assertNull(QueryUtils.concatArrays(null, null));
    }

    @Test
    public void selectionsAreJoinedWithAndInParentheses() {
        assertEquals("(x=1 OR y=2) AND (z=3)", QueryUtils.combineSelections("x=1 OR y=2", "z=3"));
        // A null or empty side yields the other selection unwrapped, with no parentheses or AND.
        assertEquals("z=3", QueryUtils.combineSelections(null, "z=3"));
        assertEquals("x=1", QueryUtils.combineSelections("x=1", ""));
    }

    @Test
    public void aCreatedWindowHoldsRows() {
        // The window needs its column count set and a row allocated before putString at row 0,
        // column 0 can succeed; close releases it.
        CursorWindow window = CursorWindowFactory.createCursorWindow("rows", 4096);
        assertTrue(window.setNumColumns(1));
        assertTrue(window.allocRow());
        assertTrue(window.putString("value", 0, 0));
        assertEquals("value", window.getString(0, 0));
        window.close();
    }
}
