// Stand-in for the Optimizely event store's database helper (package-private in the served SDK): close closes the database it opened.
package app.core;

import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHandle {
    private final SQLiteOpenHelper helper;

    public DatabaseHandle(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void close() {
        helper.close();
    }
}
