/*
 * Checks that createDataBase copies the shipped asset only when no copy exists. The first helper
 * sees the shipped row counts and then deletes one tbl_Menu row. A second helper on the same
 * context must count 3 rows, which is only possible if the edited copy was kept and not copied
 * over again.
 */
package com.welvodor.guidetobuddhism;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    private static long count(SQLiteDatabase db, String table) {
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table, null);
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        return n;
    }

    @Test
    public void theShippedDatabaseIsCopiedOnceAndOpened() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DataBaseHelper first = new DataBaseHelper(context);
        first.createDataBase();
        first.openDataBase();
        SQLiteDatabase db = first.getReadableDatabase();
        assertEquals(4, count(db, "tbl_Menu"));
        assertEquals(8, count(db, "tbl_Main"));
        // This edit changes the copy on disk, so a later count of 4 would show that the asset had
        // overwritten it.
        db.execSQL("DELETE FROM tbl_Menu WHERE SerialNo = ?", new Object[] {4});
        first.close();

        // A second start keeps the copy that is there.
        DataBaseHelper again = new DataBaseHelper(context);
        again.createDataBase();
        again.openDataBase();
        assertEquals(3, count(again.getReadableDatabase(), "tbl_Menu"));
    }
}
