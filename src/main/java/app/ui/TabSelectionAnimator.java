/*
 * Animates the top tab titles between a normal and a selected look. A selected tab grows to 1.1
 * times the normal text size at full alpha, and the others return to normal size at 0.7 alpha.
 * Both sizes are captured on the first onPageSelected; until then animateTabStyle and
 * onPageScrolled change nothing. While a drag drives the pager, onPageScrolled blends size and
 * alpha between the current and next tab by the scroll offset, and the select and deselect
 * callbacks only set alpha. Otherwise those callbacks run a 200 ms animation.
 */
package app.ui;

import Y.AUListenerS205S0200000_25;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

public final class TabSelectionAnimator implements LiveRoomPageListener, TabLifecycleCallback {
  /**
   * Cubic Bezier easing shared by every alpha and size animation in this class.
   */
  public static final Interpolator INTERPOLATOR = InterpolatorFactory.createCubicBezier(0.33F, 0.86F, 0.2F, 1.0F);
  /**
   * Reused for linear blending: evaluate(f, a, b) returns a + f * (b - a).
   */
  public static final FloatEvaluator FLOAT_EVALUATOR = new FloatEvaluator();
  /**
   * Both sizes stay null until the first onPageSelected captures them in pixels, the unit
   * getTextSize returns.
   */
  public Float normalTextSize;
  public Float selectedTextSize;

  /**
   * scrollState holds the latest pager scroll state and previousState the one before it; both are
   * updated together in onPageScrollStateChanged.
   */
  public int scrollState;
  public int previousState;
  /**
   * Set on the first onPageSelected so that the sizes are captured only once.
   */
  public boolean initialized;

  public final TopTabLayout tabs;

  public TabSelectionAnimator(TopTabLayout tabLayout) {
    this.tabs = tabLayout;
  }

  @Override
  public void onTabSelected(TabInfo tab) {
    TabItemView itemView = tab.itemView;
    TextView textView = (itemView != null) ? itemView.getMCustomTextView$homepage_common_release() : null;
    if (textView != null) {
      TabItemView itemView3 = tab.itemView;
      ImageView image = (itemView3 != null) ? itemView3.getCustomImageView$homepage_common_release() : null;
      // scroll state 1 is dragging, 2 is settling; while a drag is in progress onPageScrolled styles the tabs
      if (this.scrollState == 1 || (this.scrollState == 2 && this.previousState == 1)) {
          ViewUtils.setViewAlpha(1.0F, textView);
          // The icon alpha changes only when the tab reports itself as selected.
          if (tab.isSelected() && image != null) {
              ViewUtils.setImageAlpha(image, 1.0F);
          }
      } else {
          // false means selecting: fade to 1.0 and run the size animator forward.
          animateTabStyle(textView, image, false);
      }
    }
  }

  @Override
  public void onTabDeselected(TabInfo tab) {
    TabItemView itemView = tab.itemView;
    TextView textView = (itemView != null) ? itemView.getMCustomTextView$homepage_common_release() : null;
    if (textView != null) {
      TabItemView itemView3 = tab.itemView;
      ImageView image = (itemView3 != null) ? itemView3.getCustomImageView$homepage_common_release() : null;
      if (this.scrollState == 1 || (this.scrollState == 2 && this.previousState == 1)) {
          ViewUtils.setViewAlpha(0.7F, textView);
          if (tab.isSelected() && image != null) {
              ViewUtils.setImageAlpha(image, 0.7F);
          }
      } else {
          // true means deselecting: fade to 0.7 and play the size animator in reverse.
          animateTabStyle(textView, image, true);
      }
    }
  }

  public final void animateTabStyle(TextView textView, ImageView imageView, boolean isDeselected) {
      textView.clearAnimation();
      if (imageView != null) {
          imageView.clearAnimation();
      }
      Float selTextSize = this.selectedTextSize;
      // Nothing happens until both sizes are known, so a select or deselect before the first
      // onPageSelected changes neither size nor alpha.
      if (selTextSize != null) {
          float selectedSize = selTextSize.floatValue();
          Float normTextSize = this.normalTextSize;
          if (normTextSize != null) {
              float normalSize = normTextSize.floatValue();
              // The animator is always built from normal to selected size; forward play grows the
              // text, and reverse plays it from selected back down to normal. Its update listener
              // is constructed with this object and the text view.
              ValueAnimator animator = ValueAnimator.ofFloat(normalSize, selectedSize);
              animator.setDuration(200L);
              animator.setInterpolator(INTERPOLATOR);
              animator.addUpdateListener(new AUListenerS205S0200000_25(this, textView, 4));
              // Alpha target is 0.7 when deselecting and 1.0 when selecting, using the same 200 ms
              // duration and easing as the size change.
              float alpha = isDeselected ? 0.7f : 1.0f;
              textView.animate().alpha(alpha).setInterpolator(INTERPOLATOR).setDuration(200L).start();
              if (imageView != null) {
                  ViewPropertyAnimator interpolator = null;
                  ViewPropertyAnimator animate = imageView.animate();
                  if (animate != null) {
                      ViewPropertyAnimator alpha2 = animate.alpha(alpha);
                      if (alpha2 != null) {
                          interpolator = alpha2.setInterpolator(INTERPOLATOR);
                      }
                      if (interpolator != null) {
                          ViewPropertyAnimator duration = interpolator.setDuration(200L);
                          if (duration != null) {
                              duration.start();
                          }
                      }
                  }
              }
              if (!isDeselected) {
                  animator.start();
              } else {
                  animator.reverse();
              }
          }
      }
  }

  /**
   * Returns null for a null index, or when getTabAt gives no tab, or when the tab has no item
   * view.
   */
  public final TextView getTabTextView(Integer tabIndex) {
      if (tabIndex != null) {
          TabInfo tab = this.tabs.getTabAt(tabIndex);
          if (tab != null) {
              TabItemView item = tab.itemView;
              if (item != null) {
                  return item.getMCustomTextView$homepage_common_release();
              }
          }
      }
      return null;
  }

  public final ImageView getTabImageView(Integer tabIndex) {
      if (tabIndex != null) {
          TabInfo tab = this.tabs.getTabAt(tabIndex);
          if (tab != null) {
              TabItemView item = tab.itemView;
              if (item != null) {
                  return item.getCustomImageView$homepage_common_release();
              }
          }
      }
      return null;
  }

  @Override
  public void onCreate() {
  }

  @Override
  public void onPageSelected(int position) {
      float selectedTextSize;
      float normalTextSize;
      // First call only: the text size of the tab at position becomes normal, falling back to 17
      // dp, and selected is 1.1 times that. For example, 40 px gives 44 px, and that tab is set to
      // 44 px at once; unit 0 in setTextSize is pixels.
      if (!this.initialized) {
          this.initialized = true;
          TextView tabTextView = getTabTextView(position);
          if (tabTextView != null) {
              normalTextSize = tabTextView.getTextSize();
          } else {
              normalTextSize = DpConverter.dp(17);
          }
          selectedTextSize = 1.1F * normalTextSize;
          this.selectedTextSize = Float.valueOf(selectedTextSize);
          this.normalTextSize = Float.valueOf(normalTextSize);
          if (tabTextView != null) {
              tabTextView.setTextSize(0, selectedTextSize);
          }
      }
      // Alpha is reset for every index below the layout's child count: 1.0 at position and 0.7
      // elsewhere. The same is then done for the icons.
      int childCount = this.tabs.getChildCount();
      for (int i = 0; i < childCount; i++) {
          TextView tabTextView2 = getTabTextView(i);
          if (tabTextView2 != null) {
              ViewUtils.setViewAlpha(i == position ? 1.0f : 0.7f, tabTextView2);
          }
      }
      int childCount2 = this.tabs.getChildCount();
      for (int i2 = 0; i2 < childCount2; i2++) {
          ImageView tabImageView = getTabImageView(i2);
          if (tabImageView != null) {
              ViewUtils.setImageAlpha(tabImageView, i2 == position ? 1.0f : 0.7f);
          }
      }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
      // previousState keeps the state from before this change, so a settle that follows a drag is
      // still treated as part of the drag.
      this.previousState = this.scrollState;
      this.scrollState = state;
  }

  // Applies the text size directly to the paint and relayouts only when the text no longer fits.
  public static void applyTextSize(TextView textView, Float textSize, boolean invalidateNow) {
      if (textSize != null) {
          float floatValue = textSize.floatValue();
          // Setting the paint's size changes how the text is drawn without calling
          // TextView.setTextSize.
          textView.getPaint().setTextSize(floatValue);
          int paddingRight = textView.getPaddingRight() + textView.getPaddingLeft();
          CharSequence text = textView.getText();
          float measureText = textView.getPaint().measureText(text.toString());
          // Available width is the view width minus horizontal padding. For example, a width of
          // 120 with 10 + 10 padding leaves 100, so text measuring 104 px triggers requestLayout.
          int minWidth = textView.getWidth() - paddingRight;
          // false defers the redraw to the next animation frame; onPageScrolled always passes
          // false.
          if (!invalidateNow) {
              textView.postInvalidateOnAnimation();
          } else {
              textView.invalidate();
          }
          if (measureText > ((float) minWidth)) {
              textView.requestLayout();
          }
      }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      boolean updateNextImage = true;
      // Acts only during a drag. With no captured sizes, or with no text view at position or
      // position + 1, the method returns without changing anything.
      if (this.scrollState == 1 || (this.scrollState == 2 && this.previousState == 1)) {
          Float startTextSize = this.normalTextSize;
          if (startTextSize != null) {
              float startSize = startTextSize.floatValue();
              Float endTextSize = this.selectedTextSize;
              if (endTextSize != null) {
                  float endSize = endTextSize.floatValue();
                  TextView textView = getTabTextView(position + 1);
                  if (textView == null) {
                      return;
                  }
                  ImageView image = getTabImageView(position + 1);
                  boolean canSelectNext = false;
                  Integer nextIndex = position + 1;
                  if (nextIndex != null) {
                      TabInfo nextTab = this.tabs.getTabAt(nextIndex);
                      canSelectNext = (nextTab != null && nextTab.isSelected());
                  }
                  TextView textView2 = getTabTextView(position);
                  if (textView2 == null) {
                      return;
                  }
                  ImageView image2 = getTabImageView(position);
                  Integer currentIndex = position;
                  boolean canSelectCurrent = false;
                  if (currentIndex != null) {
                      TabInfo currentTab = this.tabs.getTabAt(currentIndex);
                      canSelectCurrent = (currentTab != null && currentTab.isSelected());
                  }
                  // With offset f, the next tab moves from normal to selected size and the current
                  // tab the opposite way. For example, with normal 40, selected 44 and f = 0.25,
                  // next is 41 and current is 43.
                  Float nextTextSize = FLOAT_EVALUATOR.evaluate(positionOffset, Float.valueOf(startSize), Float.valueOf(endSize));
                  Float currentTextSize = FLOAT_EVALUATOR.evaluate(positionOffset, Float.valueOf(endSize), Float.valueOf(startSize));
                  applyTextSize(textView2, currentTextSize, false);
                  applyTextSize(textView, nextTextSize, false);
                  // Alphas cross in the same way: at f = 0.25, next is 0.775 and current is 0.925.
                  Float nextAlpha = FLOAT_EVALUATOR.evaluate(positionOffset, Float.valueOf(0.7f), Float.valueOf(1.0f));
                  Float currentAlpha = FLOAT_EVALUATOR.evaluate(positionOffset, Float.valueOf(1.0f), Float.valueOf(0.7f));
                  float alpha2 = currentAlpha.floatValue();
                  ViewUtils.setViewAlpha(alpha2, textView2);
                  // Icons change alpha only for tabs that report isSelected, matching the check in
                  // onTabSelected.
                  if (canSelectCurrent && image2 != null) {
                      ViewUtils.setImageAlpha(image2, currentAlpha.floatValue());
                  }
                  float alpha = nextAlpha.floatValue();
                  ViewUtils.setViewAlpha(alpha, textView);
                  if (!canSelectNext || image == null) {
                      updateNextImage = false;
                  }
                  if (updateNextImage) {
                      ViewUtils.setImageAlpha(image, nextAlpha.floatValue());
                  }
              }
          }
      }
  }
}
