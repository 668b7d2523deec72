/*
 * Stores the last show time of the Christmas tree as a long in a named SharedPreferences file.
 * Reads return 0 when nothing has been stored, and writes use apply, so they reach disk
 * asynchronously.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class ShowXmasTreeCache implements ShowXmasTreeStore {
    public final SharedPreferences prefs;

    public ShowXmasTreeCache(Context context) {
        prefs = SharedPrefsProvider2.getSharedPreferences(context, 0, "ShowXmaxTreeCache");
    }

    @Override
    public final long getLastShowTime() {
        return prefs.getLong("shotLastShowTime", 0L);
    }

    @Override
    public final void setLastShowTime(long lastShowTime) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("shotLastShowTime", lastShowTime);
        editor.apply();
    }
}
