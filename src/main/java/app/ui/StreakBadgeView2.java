/*
 * Shows a streak badge made of an icon or Lottie animation followed by a count, hidden unless the
 * state is ORANGE or GREY. updateStyle$default stores state, count, index and size flags, resizes
 * when size or boldness changes, then either redraws icon and count statically or runs a short
 * count animation alongside a Lottie animation. updateIcon loads the static icon from a primary
 * source with a fallback and reports the outcome, while updateCount writes the number. The icon
 * and animation share one frame, and the two texts share another so they overlap during the count
 * animation.
 */
package app.ui;

import Y.AAListenerS326S0100000_32;
import Y.AUListenerS265S0100000_32;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class StreakBadgeView2 extends LinearLayout implements ResultListener11, ResultCallback61 {
   public final TuxIconView icon;
   public int count;
   /**
    * Resource index passed to the provider for icons, colours and animations; onResult reuses it.
    */
   public int index;
   public final TuxTextView currentText;
   /**
    * Made visible only by the decrement start in StreakBadgeAnimListener; updateCount hides it
    * again.
    */
   public final TuxTextView nextText;
   public final LottieView animationView;
   public StreakViewState state;
   public boolean large;
   public boolean bold;
   /**
    * Set true at construction and cleared by updateStyle$default when forceUpdate is true.
    */
   public boolean firstRender;

   public StreakBadgeView2(Context context) {
      super(context, null, 0);
      AAListenerS326S0100000_32 animatorListener = new AAListenerS326S0100000_32(this, 14);
      this.icon = new TuxIconView(context, null, R.attr.xb);
      this.currentText = new TuxTextView(context, null, 6, 0);
      this.nextText = new TuxTextView(context, null, 6, 0);
      LottieView lottieView = new LottieView(context);
      lottieView.addAnimatorListener(animatorListener);
      // The badge registers itself for composition loading and as the failure listener, so
      // onCompositionLoaded and onResult switch between the animation and the static icon.
      lottieView.setFailureListener(this);
      lottieView.addLottieOnCompositionLoadedListener(this);
      this.animationView = lottieView;
      this.state = StreakViewState.GONE;
      this.bold = true;
      this.firstRender = true;
      this.setOrientation(0);
      ViewGroup iconContainer = new FrameLayout(context);
      LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(-2, -2);
      // Gravity 17 centres the icon and animation in their frame, 16 centres each frame vertically
      // in the horizontal row, and -2 is WRAP_CONTENT.
      iconParams.gravity = 17;
      iconContainer.addView(this.icon, iconParams);
      LinearLayout.LayoutParams animationParams = new LinearLayout.LayoutParams(-2, -2);
      animationParams.gravity = 17;
      iconContainer.addView(this.animationView, animationParams);
      LinearLayout.LayoutParams iconContainerParams = new LinearLayout.LayoutParams(-2, -2);
      iconContainerParams.gravity = 16;
      this.addView(iconContainer, iconContainerParams);
      this.currentText.setMaxLines(1);
      this.nextText.setMaxLines(1);
      this.currentText.setGravity(17);
      this.nextText.setGravity(17);
      ViewGroup textContainer = new FrameLayout(context);
      textContainer.addView(this.currentText, new LinearLayout.LayoutParams(-2, -2));
      textContainer.addView(this.nextText, new LinearLayout.LayoutParams(-2, -2));
      LinearLayout.LayoutParams textContainerParams = new LinearLayout.LayoutParams(-2, -2);
      textContainerParams.gravity = 16;
      this.addView(textContainer, textContainerParams);
      // Runs after the views are in their frames, because applyLayoutSize edits their existing
      // layout params; the defaults give the small, bold size.
      this.applyLayoutSize(this.large, this.bold);
      int oldVisibility = this.getVisibility();
      // The badge starts GONE (8), with the old and new visibility passed on to
      // AttachInfoRecomputeHelper.
      this.setVisibility(8);
      AttachInfoRecomputeHelper.onVisibilityChanged(oldVisibility, 8, this);
   }

   @Override
   public final void onCompositionLoaded(AnimationComposition composition) {
      // The grey-to-orange path does not hide the icon itself, so the animation only replaces it
      // once its composition has loaded.
      ViewUtils5.applyVisibility(0, this.animationView);
      ViewUtils5.setVisibility(this.icon, 8);
   }

   public final void updateIcon(int index) {
      TuxIconView iconView = this.icon;
      // The icon is shown and the animation hidden first, so a failed load below leaves the icon
      // visible with whatever image it already had.
      ViewUtils5.setVisibility(iconView, 0);
      ViewUtils5.applyVisibility(8, this.animationView);
      StreakViewState sta = this.state;
      // With enableTuxSmallIcon the provider supplies the drawable directly, and nothing is
      // reported or tracked.
      if (MilestoneConfigs.getConfig().enableTuxSmallIcon) {
         Drawable drawable = StreakResources.INSTANCE.getProvider().getIconDrawable(index, sta);
         this.icon.setImageDrawable(drawable);
         return;
      }

      StreakResourceProvider provider = StreakResources.INSTANCE.getProvider();
      StringBuilder builder = StringBuilderUtils.newBuilder().append("streak_icon_");
      // The name is used only in load reports: streak_icon_active for ORANGE, streak_icon_grey for
      // GREY, and the bare prefix for any other state.
      String iconName = StringBuilderUtils.build(builder.append(sta == StreakViewState.ORANGE ? "active" : sta == StreakViewState.GREY ? "grey" : ""));
      Pair<Integer, Uri> resp = provider.resourceHost.primary.getIcon(index, sta);
      Uri uri;
      // getIcon returns a status and a URI; status 0 counts as success.
      if (resp.getFirst().intValue() != 0) {
         // The primary source failed, so try the fallback source.
         StreakResourceSource fallback = provider.resourceHost.fallback;
         Pair<Integer, Uri> fallbackResp;
         if (fallback == null || (fallbackResp = fallback.getIcon(index, sta)) == null
               || fallbackResp.getFirst().intValue() != 0) {
            // Without a usable fallback the load is reported as fail, with the host status code
            // when set and otherwise the primary status, tracked as 2, and the icon keeps its old
            // image.
            Integer statusCode = provider.resourceHost.statusCode;
            StreakResourceLoadMonitor.report(provider.monitor, "fail", index, iconName,
                  statusCode != null ? statusCode.intValue() : resp.getFirst().intValue());
            StreakIconLoadTracker.trackResult(2, sta);
            return;
         }

         String sourceName = "";
         StreakResourceSource fallbackSource = provider.resourceHost.fallback;
         if (fallbackSource != null) {
            String name = fallbackSource.getSourceName();
            if (name != null) {
               sourceName = name;
            }
         }

         // A fallback hit is reported under the fallback's source name, or an empty name, together
         // with the primary's failing status.
         StreakResourceLoadMonitor.report(provider.monitor, sourceName, index, iconName, resp.getFirst().intValue());
         uri = fallbackResp.getSecond();
      } else {
         String sourceName = provider.resourceHost.primary.getSourceName();
         Integer statusCode = provider.resourceHost.statusCode;
         StreakResourceLoadMonitor.report(provider.monitor, sourceName, index, iconName,
               statusCode != null ? statusCode.intValue() : 0);
         uri = resp.getSecond();
      }

      if (uri != null) {
         this.icon.setImageURI(uri);
         // Tracks 3 when setting the URI leaves no drawable and 1 otherwise; a null URI tracks 2
         // below.
         int result = this.icon.getDrawable() == null ? 3 : 1;
         StreakIconLoadTracker.trackResult(result, sta);
         return;
      }

      StreakIconLoadTracker.trackResult(2, sta);
   }

   /**
    * Puts the count at rest: only the current text shows, with no offset and the colour for the
    * stored state. The number is written only for ORANGE and GREY, so other states keep the old
    * text. requestLayout lets the width follow a change in digit count.
    */
   public final void updateCount(int index) {
      int count = this.count;
      ViewUtils5.setTextVisibility(this.currentText, 0);
      ViewUtils5.setTextVisibility(this.nextText, 8);
      ViewUtils5.setTranslationY(this.currentText, 0.0F);
      StreakViewState sta = this.state;
      switch (sta) {
         case ORANGE:
            this.currentText.setText(String.valueOf(count));
            break;
         case GREY:
            this.currentText.setText(String.valueOf(count));
            break;
         default:
            break;
      }

      this.currentText.setTextColor(this.getStyleColor(index, this.state));
      this.currentText.requestLayout();
   }

   @Override
   public final void onResult(Object result) {
      this.updateIcon(this.index);
   }

   public final int getStyleColor(int index, StreakViewState sta) {
      return StreakResources.INSTANCE.getProvider().getTextColor(index, sta, this.getContext());
   }

   /**
    * When large is true, the current text takes font 82, or 81 when not bold, with a 13 dp icon
    * and animation and 0.5 dp padding. Otherwise it takes font 42 or 41 with 18.8 dp and 1.8 dp.
    * nextText always takes the bold font. Sizes are converted to pixels and rounded, so 18.8 dp at
    * density 2 is 37.6 px before rounding.
    */
   public final void applyLayoutSize(boolean largeSize, boolean boldStyle) {
      ViewGroup.LayoutParams iconParams = null;
      if (largeSize) {
         this.currentText.setTuxFont(boldStyle ? 82 : 81);
         this.nextText.setTuxFont(82);
         LottieView lottieView = this.animationView;
         // This branch uses the animation's layout params without a null check, so the view must
         // already be inside its frame.
         ViewGroup.LayoutParams layoutParams = lottieView.getLayoutParams();
         layoutParams.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(13));
         layoutParams.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(13));
         ViewUtils5.setLayoutParams(lottieView, layoutParams);
         View iconView = this.icon;
         int padding = DimensionUtils2.roundToInt(DpConverter2.dpToPx(0.5));
         iconView.setPadding(padding, padding, padding, padding);
         TuxIconView icon = this.icon;
         ViewGroup.LayoutParams currentIconParams = icon.getLayoutParams();
         if (currentIconParams != null) {
            currentIconParams.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(13));
            currentIconParams.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(13));
            iconParams = currentIconParams;
         }

         ViewUtils5.applyLayoutParams(icon, iconParams);
         return;
      }

      this.currentText.setTuxFont(boldStyle ? 42 : 41);
      this.nextText.setTuxFont(42);
      LottieView lottieView = this.animationView;
      ViewGroup.LayoutParams layoutParams = lottieView.getLayoutParams();
      if (layoutParams != null) {
         layoutParams.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(18.8));
         layoutParams.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(18.8));
      } else {
         layoutParams = null;
      }

      ViewUtils5.setLayoutParams(lottieView, layoutParams);
      View iconView = this.icon;
      int padding = DimensionUtils2.roundToInt(DpConverter2.dpToPx(1.8));
      iconView.setPadding(padding, padding, padding, padding);
      TuxIconView icon = this.icon;
      ViewGroup.LayoutParams currentIconParams = icon.getLayoutParams();
      if (currentIconParams != null) {
         currentIconParams.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(18.8));
         currentIconParams.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(18.8));
         iconParams = currentIconParams;
      }

      ViewUtils5.applyLayoutParams(icon, iconParams);
   }

   public static boolean updateStyle$default(StreakBadgeView2 badge, StreakViewState sta, int index, int count, boolean large, boolean animNeeded, boolean forceUpdate, boolean showBold, int mask) {
      // Set bits in mask mark arguments that take their default values.
      if ((mask & 2) != 0) {
         // Bit 1, the state, has no default. Example: mask 48 sets bits 16 and 32, so animNeeded
         // and forceUpdate become true and the other arguments are used as passed.
         index = 0;
      }

      if ((mask & 4) != 0) {
         count = 0;
      }

      if ((mask & 8) != 0) {
         large = false;
      }

      if ((mask & 16) != 0) {
         animNeeded = true;
      }

      if ((mask & 32) != 0) {
         forceUpdate = true;
      }

      if ((mask & 64) != 0) {
         showBold = false;
      }

      // forceUpdate only clears firstRender; it does not bypass the unchanged check below.
      if (forceUpdate) {
         badge.firstRender = false;
      }

      // Returns false and changes nothing when state, count, index, size and boldness all match
      // the stored values, whatever animNeeded says.
      if (badge.state == sta && badge.count == count && badge.index == index && badge.large == large && badge.bold == showBold) {
         return false;
      }

      boolean debugEnabled = StreakLogger.DEBUG_ENABLED;
      StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("StreakBadgeView: updateStyle, style=").append(sta));
      // The previous state is kept so a transition into ORANGE can still be detected after the new
      // values are stored.
      StreakViewState previous = badge.state;
      badge.state = sta;
      badge.count = count;
      badge.index = index;
      if (badge.large != large || badge.bold != showBold) {
         badge.applyLayoutSize(large, showBold);
         badge.large = large;
         badge.bold = showBold;
      }

      StreakViewState[] visibleStates = new StreakViewState[]{StreakViewState.ORANGE, StreakViewState.GREY};
      int visible;
      // ORANGE and GREY show the badge (0); any other state hides it (8) and skips the icon and
      // count updates.
      if (ArrayUtils.indexOf(badge.state, visibleStates) >= 0) {
         visible = 0;
      } else {
         visible = 8;
      }

      int oldVisibility = badge.getVisibility();
      badge.setVisibility(visible);
      AttachInfoRecomputeHelper.onVisibilityChanged(oldVisibility, visible, badge);
      if (visible == 0) {
         // An animation runs only on a change from GREY or GONE into ORANGE, with animNeeded set,
         // no Lottie animation playing and enableUpdateAnim on. Every other visible case redraws
         // icon and count statically.
         boolean greyToOrange = animNeeded && previous == StreakViewState.GREY && badge.state == StreakViewState.ORANGE && !badge.animationView.isAnimating();
         boolean goneToOrange = animNeeded && previous == StreakViewState.GONE && badge.state == StreakViewState.ORANGE && !badge.animationView.isAnimating();
         if (StreakSettings.getConfig().enableUpdateAnim) {
            if (greyToOrange) {
               // A 300 ms one-shot animator drives the count. Its listener calls updateCount at
               // end or cancel, so this path returns without calling it.
               ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
               animator.setInterpolator(Interpolators.getDefault());
               animator.setDuration(300L);
               animator.setRepeatCount(0);
               animator.addListener(new StreakBadgeAnimListener(badge, true, index));
               animator.addUpdateListener(new AUListenerS265S0100000_32(badge, 51));
               animator.start();
               try {
                  // A non-empty path is played from the cache stream; an empty path or any
                  // exception falls back to the static icon, and true is still returned.
                  String path = StreakResources.INSTANCE.getProvider().getAnimationPath(index, true);
                  if (path != null && path.length() > 0) {
                     CacheFileInputStream stream = new CacheFileInputStream(path);
                     badge.animationView.setAnimation(stream, path);
                     badge.animationView.playAnimation();
                     return true;
                  }

                  badge.updateIcon(index);
                  return true;
               } catch (Exception e) {
                  ErrorReporter22.reportError();
                  badge.updateIcon(index);
                  return true;
               }
            }

            if (goneToOrange) {
               ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
               animator.setInterpolator(Interpolators.getDefault());
               animator.setDuration(300L);
               animator.setRepeatCount(0);
               animator.addListener(new StreakBadgeAnimListener(badge, false, index));
               animator.addUpdateListener(new AUListenerS265S0100000_32(badge, 50));
               animator.start();
               try {
                  String path = StreakResources.INSTANCE.getProvider().getAnimationPath(index, false);
                  if (path != null && path.length() > 0) {
                     // Unlike the grey path, the icon is hidden and the animation shown before
                     // loading starts.
                     ViewUtils5.setVisibility(badge.icon, 8);
                     ViewUtils5.applyVisibility(0, badge.animationView);
                     CacheFileInputStream stream = new CacheFileInputStream(path);
                     badge.animationView.setAnimation(stream, path);
                     badge.animationView.playAnimation();
                     return true;
                  }

                  badge.updateIcon(index);
                  return true;
               } catch (Exception e) {
                  ErrorReporter22.reportError();
                  badge.updateIcon(index);
                  return true;
               }
            }
         }

         badge.updateIcon(index);
         badge.updateCount(index);
      }

      // Also reached when the badge was hidden, in which case only the stored values and
      // visibility changed.
      return true;
   }
}
