/*
 * Preloads a fixed list of 25 native libraries in the background. When the given class loader is a
 * BaseDexClassLoader, each name is resolved to a file path with findLibrary and opened through
 * SoPreloader.loadSoByDlOpen; for any other loader nothing is loaded. The task always returns
 * null, and a thrown error is kept in LoadErrorHolder.error instead of being raised.
 */
package app.ui;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.bytedance.otis.optimise.system.so.SoPreloader;

import dalvik.system.BaseDexClassLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SoPreloadTask extends AsyncTask {
	public final ClassLoader classLoader;

	public SoPreloadTask(ClassLoader loader) {
		classLoader = loader;
	}

	@Override
	public final Object doInBackground(Object[] params) {
		try {
			if (classLoader instanceof BaseDexClassLoader) {
				String[] libNames = {"c++_shared", "fileprotect", "quick", "napi",
				"monitorcollector-lib", "audioeffect", "resource_monitor",
				"videodec", "bytehook", "configcenter", "ttmverify", "CepEngine",
				"orbuculumadapter", "ByteVC1_dec", "metasec_ov", "CepAST",
				"byteVC2dec", "ttdemux", "TTMachineCore", "ttmplayer", "bdzstd",
				"sysoptimizer", "preload", "wcdb", "delta"};
				ArrayList preloadList = new ArrayList(25);
				for (String name : libNames) {
					Objects.requireNonNull(name);
					preloadList.add(name);
				}
				List libraryList = Collections.unmodifiableList(preloadList);
				SystemClock.currentThreadTimeMillis();
				BaseDexClassLoader loader = (BaseDexClassLoader) classLoader;
				for (String name : (List<String>) libraryList) {
					String path = loader.findLibrary(name);
					// Names that the loader cannot resolve are skipped without error.
					if (path == null) {
						continue;
					}
					SystemClock.currentThreadTimeMillis();
					SoPreloader.loadSoByDlOpen(path);
					SystemClock.currentThreadTimeMillis();
				}
				SystemClock.currentThreadTimeMillis();
			}
			return null;
		} catch (Throwable th) {
			// The catch sits outside the loop, so one failing library stops the rest from loading.
			LoadErrorHolder.error = th;
		}
		return null;
	}
}
