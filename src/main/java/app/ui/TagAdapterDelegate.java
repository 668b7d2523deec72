/*
 * Adapter delegate for choice tags that builds each row in code instead of inflating a layout. It
 * creates a BadgeView7 with its gravity and RecyclerView layout params set and registers it with
 * ViewAttachTracker. The view is then wrapped in a TagViewHolder2 that sends taps to the shared
 * choice callback.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class TagAdapterDelegate extends EoyBaseAdapter {
   public final ChoiceCallback callback;

   public TagAdapterDelegate(ChoiceCallback callback) {
      this.callback = callback;
   }

   @Override
   public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
      BadgeView7 view = new BadgeView7(parent.getContext());
      RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, ViewHider.toPx(36));
      view.setGravity(17);
      ViewAttachTracker.track(view);
      view.setLayoutParams(params);
      // Every holder gets this same callback, so a tap on any tag reaches one handler.
      ChoiceCallback choiceCallback = this.callback;
      return new TagViewHolder2(view, choiceCallback);
   }
}
