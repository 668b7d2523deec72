/*
 * Completes a panel animation. It commits the target bottom offset to the manager, moves the
 * content container to that offset, pushes the panel group down by the panel's maximum height, and
 * then runs an optional completion callback. Only the end event does any work; start, repeat and
 * cancel are empty.
 */
package app.ui;

import android.animation.Animator;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.live.skylight.SkylightContainerManager;

import kotlin.jvm.functions.Function0;

public final class SkylightAnimationEndListener implements Animator.AnimatorListener {
   public final SkylightContainerManager manager;
   public final float bottomOffset;
   public final Function0 callback;

   public SkylightAnimationEndListener(SkylightContainerManager manager, float bottomOffset, Function0 callback) {
      this.manager = manager;
      this.bottomOffset = bottomOffset;
      this.callback = callback;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      SkylightContainerManager manager = this.manager;
      // The chained assignment stores the offset on the manager before it is applied to the view,
      // so the manager's state and the content translation agree.
      float offset = manager.bottomOffset = this.bottomOffset;
      ViewGroup content = manager.contentContainer;
      if (content != null) {
         ViewUtils.setTranslationY(content, offset);
      }

      SkylightContainerManager current = this.manager;
      ViewGroup panel = current.panelGroup;
      if (panel != null) {
         ViewUtils.setTranslationY(panel, current.getPanelMaxHeight());
      }

      Function0 callback = this.callback;
      if (callback != null) {
         // The callback runs after both translations are set, so it sees the final positions. A
         // null callback is skipped.
         callback.invoke();
      }
   }

   @Override
   public void onAnimationRepeat(Animator animator) {
   }

   @Override
   public void onAnimationStart(Animator animator) {
   }
}
