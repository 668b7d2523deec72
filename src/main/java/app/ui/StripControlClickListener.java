/*
 * Dispatches debounced clicks on the strip's controls to the fragment's matching callbacks. Each
 * of the five view ids maps to one callback.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class StripControlClickListener extends DebouncedClickListener {
   public final SceneFragment fragment;

   public StripControlClickListener(SceneFragment fragment) {
      this.fragment = fragment;
      super(0, 3);
   }

   @Override
   public void onClick(View view) {
      BaseFragment2 host = this.fragment;
      // Ids outside the five listed fall through every branch and are ignored.
      int id = view.getId();
      if (id == R.id.bdt) {
         ((StripCallbacks) host.getCallbacks()).onBackClicked.invoke();
      } else if (id == R.id.dol) {
         ((StripCallbacks) host.getCallbacks()).onPostClicked.invoke();
      } else if (id == R.id.qum) {
         ((StripCallbacks) host.getCallbacks()).onTnsClicked.invoke();
      } else if (id == R.id.a86) {
         ((StripCallbacks) host.getCallbacks()).onAddSoundClicked.invoke();
      } else if (id == R.id.xel) {
         ((StripCallbacks) host.getCallbacks()).onToggleClicked.invoke();
      }

   }
}
