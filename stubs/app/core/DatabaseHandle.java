// Stand-in for the database helper an event store closes (its library class is not named in the app): close closes the database it opened.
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
