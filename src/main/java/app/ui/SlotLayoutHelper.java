/*
 * Lays out a view inside a FrameLayout parent from an AnchorLayoutParams description. Unless the
 * skip callback returns true, applyLayout does one of two things: it stretches the view to fill
 * its parent, or it sizes and offsets the view from explicit values or a supplied Rect. When the
 * top offset is used and immersive mode is on, it adds the status bar height. A non-negative
 * stateFlag is then forwarded to ViewStateHelper.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

/** 通用槽布局助手：根据给定的矩形与参数来布局 View */
public final class SlotLayoutHelper {
  public static final int DEFAULT_VALUE = 0;

  public static void applyLayout(View targetSpec, AnchorLayoutParams layoutArgs, Function0<Boolean> shouldSkipLayout) {
    // When the skip callback returns true, layout params and state are left untouched.
    if (shouldSkipLayout.invoke()) {
      return;
    }
    // Gravity.TOP | Gravity.LEFT
    int defaultGravity = 51;
    FrameLayout.LayoutParams params = null;
    if (layoutArgs.fillParent) {
      if (targetSpec != null) {
        ViewGroup.LayoutParams layoutParams = targetSpec.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
          FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
          // The value -1 is MATCH_PARENT; margins are cleared so the filled view sits flush.
          frameParams.width = -1;
          frameParams.height = -1;
          frameParams.topMargin = 0;
          frameParams.leftMargin = 0;
          frameParams.gravity = defaultGravity;
          params = frameParams;
        }
        ViewUtils.applyLayoutParams(targetSpec, params);
      }
    } else {
      Rect rect = layoutArgs.rectProvider.invoke();
      if (targetSpec != null) {
        ViewGroup.LayoutParams layoutParams = targetSpec.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
          FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
          // explicit size and offsets are used only when both width and height are set
          boolean hasSize = layoutArgs.width != 0 && layoutArgs.height != 0;
          // Example: width 200, height 0 and rect (10,20,110,70) give width 100, height 50 and
          // leftMargin 10, because a zero height disables all explicit values.
          frameParams.width = hasSize ? layoutArgs.width : rect != null ? rect.width() : 0;
          frameParams.height = hasSize ? layoutArgs.height : rect != null ? rect.height() : 0;
          frameParams.leftMargin = hasSize ? layoutArgs.leftOffset : rect != null ? rect.left : 0;
          int topMargin;
          // Example: with useTopOffset, a top of 20 and immersive enabled, topMargin is 20 plus
          // the status bar height, unless ignoreStatusBar is set.
          if (!layoutArgs.useTopOffset) {
            topMargin = 0;
          } else {
            int top = hasSize ? layoutArgs.topOffset : rect != null ? rect.top : 0;
            ImmersiveConfig config = ImmersiveSettings.getConfig();
            topMargin = top + (config != null && config.enabled && !layoutArgs.ignoreStatusBar ? ScreenUtils.getStatusBarHeight() : 0);
          }
          frameParams.topMargin = topMargin;
          // A negative gravity falls back to TOP|LEFT.
          frameParams.gravity = layoutArgs.gravity >= 0 ? layoutArgs.gravity : defaultGravity;
          params = frameParams;
        }
        ViewUtils.applyLayoutParams(targetSpec, params);
      }
    }
    int stateFlag = layoutArgs.stateFlag;
    // Runs after either branch: stateFlag 0 passes true, a positive value passes false, and a
    // negative value skips the call.
    if (stateFlag >= 0 && targetSpec != null) {
      ViewStateHelper.applyState(targetSpec, stateFlag == 0);
    }
  }
}
