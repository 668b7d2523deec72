/*
 * Once its LottieView's composition loads, it tints the animation, but only when the
 * SeaPdpBodyWidget has a host activity. Each key path matched by the ** wildcard gets a fixed
 * SrcAtop color filter built from a theme color. The listener then removes itself, so it acts on a
 * single load.
 */
package app.ui;

import android.graphics.ColorFilter;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget;
import com.ss.android.ugc.tiktok.lite.R;

public final class SeaPdpBodyColorFilterListener implements CompositionLoadedListener {
  public final SeaPdpBodyWidget widget;
  public final LottieView lottieView;

  public SeaPdpBodyColorFilterListener(SeaPdpBodyWidget widget, LottieView lottieView) {
    this.widget = widget;
    this.lottieView = lottieView;
  }

  @Override
  public final void onCompositionLoaded(AnimationComposition composition) {
    SeaPdpBodyWidget widget = this.widget;
    HostActivity activity = ContextProvider.getActivity(widget);
    if (activity != null) {
      LottieView lottieView = this.lottieView;
      for (AnimationKeyPath keyPath : lottieView.resolveKeyPath(new AnimationKeyPath("**"))) {
        ColorFilter property = ColorFilters.COLOR_FILTER;
        Integer color = ThemeAttrResolver.resolveAttr(R.attr.yp, activity);
        SrcAtopColorFilter srcAtopColorFilter;
        if (color != null) {
          int colorValue = color;
          srcAtopColorFilter = new SrcAtopColorFilter(colorValue);
        } else {
          // When the theme attribute does not resolve, the filter stays null and is still handed
          // to the callback.
          srcAtopColorFilter = null;
        }
        lottieView.addValueCallback(keyPath, property, new FixedValueCallback(srcAtopColorFilter));
      }
    }
    this.lottieView.removeLottieOnCompositionLoadedListener(this);
  }
}
