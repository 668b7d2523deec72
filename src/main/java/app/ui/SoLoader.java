package app.ui;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.librarian.Librarian;
import com.ss.android.ugc.aweme.lancet.LoadSoLancet;

/**
 * Carga un .so con Librarian; sin contexto la carga pasa por LoadSoLancet con medicion de tiempo.
 */
public final class SoLoader {
    /**
     * Once set, every later load goes through the context-aware path.
     */
    public static Context appContext;

    public static void loadLibrary(String name) {
        Context ctx = appContext;
        if (ctx != null) {
            Librarian.loadLibraryWithContext(ctx, name);
            return;
        }
        // On this path the start time is taken just before loading. If loading throws,
        // recordLoadTime and afterLoad are skipped.
        LoadSoLancet.beforeLoad(name);
        long start = SystemClock.uptimeMillis();
        Librarian.loadLibrary(name);
        LoadSoLancet.recordLoadTime(start, name);
        LoadSoLancet.afterLoad(name);
    }
}
