/*
 * One-shot layout listener that SpaceFeedViewHolder.bind registers. On a global layout pass it
 * compares the item view's height with the value cached in the shared SubSpaceFeedState, and
 * reports a changed height to the holder's view model as FeedHeightState.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class SpaceFeedLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final SubSpaceFeedState state;
   public final SpaceFeedViewHolder holder;

   public SpaceFeedLayoutListener(SpaceFeedViewHolder holder, SubSpaceFeedState state) {
      this.holder = holder;
      this.state = state;
   }

   // Publishes the item height when it changes, then stops listening
   @Override
   public final void onGlobalLayout() {
      int height = this.holder.itemView.getHeight();
      Integer lastHeight = this.state.viewHeight;
      // A null cache counts as a change; with 300 cached and 300 measured, nothing is set.
      if (lastHeight == null || height != lastHeight.intValue()) {
         this.state.viewHeight = height;
         AssemViewModel model = this.holder.vm;
         model.setState(new FeedHeightState(height));
      }

      ViewUtils5.removeGlobalLayoutListener(this.holder.itemView.getViewTreeObserver(), this);
   }
}
