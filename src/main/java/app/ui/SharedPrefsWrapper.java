/*
 * Holds one named SharedPreferences file and a single editor created from it. putApply writes
 * asynchronously, putCommit blocks until the write is stored, and getString reads directly from
 * the file.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsWrapper {
   public final SharedPreferences prefs;
   public final SharedPreferences.Editor editor;

   public final void putCommit(String key, String value) {
      this.editor.putString(key, value);
      this.editor.commit();
   }

   public SharedPrefsWrapper(Context context, String prefName) {
      this.prefs = SharedPrefsProvider2.getSharedPreferences(context, 0, prefName);
      // Every write through this wrapper shares one editor, so the next apply or commit also
      // flushes any edit still pending on it.
      this.editor = this.prefs.edit();
   }

   public final String getString(String key, String defaultValue) {
      return this.prefs.getString(key, defaultValue);
   }

   public final void putApply(String key, String value) {
      this.editor.putString(key, value);
      this.editor.apply();
   }
}
