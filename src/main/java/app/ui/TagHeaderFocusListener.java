/*
 * Focus listener that enlarges the tag header assem's container only once, when the view gains
 * focus while an experiment gate is enabled.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.tag.assem.VideoTagHeaderAssem;

public final class TagHeaderFocusListener implements View.OnFocusChangeListener {
   public final HostActivity activity;
   public final VideoTagHeaderAssem assem;

   public TagHeaderFocusListener(VideoTagHeaderAssem assem, HostActivity activity) {
      this.assem = assem;
      this.activity = activity;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      // expand the container to 95% of the screen height the first time it gains focus
      if (!this.assem.expandedOnFocus && ExperimentGate.isEnabled() && hasFocus) {
         VideoTagHeaderAssem headerAssem = this.assem;
         // Set before resizing so later focus changes skip the block; the flag is stored on the
         // assem rather than on this listener.
         headerAssem.expandedOnFocus = true;
         ViewGroup.LayoutParams layoutParams = headerAssem.getContainerView().getLayoutParams();
         // For example, a screen height of 2000 pixels gives 1900; the int cast truncates any
         // fraction toward zero.
         layoutParams.height = (int) (ScreenUtils.getScreenHeight(this.activity) * 0.95d);
         CommonUtils.setLayoutParams(this.assem.getContainerView(), layoutParams);
      }

   }
}
