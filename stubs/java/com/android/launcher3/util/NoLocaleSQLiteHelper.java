// Stand-in for the launcher framework's com.android.launcher3.util.NoLocaleSQLiteHelper: an
// SQLiteOpenHelper whose databases skip the locale table.
package com.android.launcher3.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class NoLocaleSQLiteHelper extends SQLiteOpenHelper {
    public NoLocaleSQLiteHelper(Context context, String name, int version) {
        super(context, name, null, version);
        setOpenParams(new SQLiteDatabase.OpenParams.Builder()
                .addOpenFlags(SQLiteDatabase.NO_LOCALIZED_COLLATORS).build());
    }
}
