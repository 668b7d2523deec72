/*
 * RecyclerView holder that finds a title, an icon, a badge container and an outline view, and
 * gives the badge and outline rounded, theme-colored backgrounds in the constructor. lottieView is
 * not set here and stays null unless assigned later.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import unnamed.CurveFeatureFlags;

public final class StyledItemHolder extends RecyclerView.ViewHolder {
  public final TuxTextView titleView;
  public ItemAnimationView lottieView;
  public final TuxIconView iconView;
  public final FrameLayout badgeContainer;
  public final View outlineView;

  public StyledItemHolder(View view) {
    super(view);
    titleView = view.findViewById(R.id.gtr);
    outlineView = view.findViewById(R.id.gto);
    iconView = view.findViewById(R.id.gtp);
    badgeContainer = view.findViewById(R.id.gtq);

    GradientDrawableBuilder containerBuilder = new GradientDrawableBuilder();
    containerBuilder.colorAttr = R.attr.dp;
    // The badge corner radius is 12dp when the curve flag is on and 10dp otherwise.
    containerBuilder.cornerRadius = Float.valueOf(CurveFeatureFlags.isEnabled() ? DpConverter2.dpToPx(12) : DpConverter2.dpToPx(10));
    badgeContainer.setBackground(containerBuilder.build(view.getContext()));

    GradientDrawableBuilder outlineBuilder = new GradientDrawableBuilder();
    // The outline's color attribute depends on a separate flag, while its 2dp corner radius is
    // fixed.
    outlineBuilder.colorAttr = FeatureFlags75.isEnabled(null) ? R.attr.zt : R.attr.a0r;
    outlineBuilder.cornerRadius = DpConverter2.dpToPx(2);
    outlineView.setBackground(outlineBuilder.build(view.getContext()));
  }
}
