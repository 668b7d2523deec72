/*
 * Lazily creates the shared NleLibraryInitializer with double-checked locking on this holder, so
 * the first application passed is used and later ones are ignored.
 */
package app.ui;

import android.app.Application;

public final class SingletonHolder30 {
   public final NleLibraryInitializer getInstance(Application application) {
      NleLibraryInitializer instance = NleLibraryInitializer.instance;
      if (instance == null) {
         synchronized(this) {
            instance = NleLibraryInitializer.instance;
            if (instance == null) {
               instance = new NleLibraryInitializer(application);
               NleLibraryInitializer.instance = instance;
            }
         }
      }

      return instance;
   }
}
