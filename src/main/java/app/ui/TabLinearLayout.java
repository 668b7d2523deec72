/*
 * A LinearLayout title-bar container that fans alpha and visibility changes out to a set of
 * registered AlphaVisibilityListener objects and wraps setAlpha, setVisibility and animate in
 * RiskEventTracker before and after calls. It reports a fixed risk id. On setVisibility it can
 * also log the message with the top of the call stack, and it reports GONE as an error when a
 * config value equals 1.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TabLinearLayout extends LinearLayout implements TabVisibilityHost, RiskIdProvider {
  /**
   * A HashSet, so registering the same listener twice keeps a single entry, and listeners are
   * notified in no set order.
   */
  public final Set<AlphaVisibilityListener> listeners = new HashSet<AlphaVisibilityListener>();

  @Override
  public String getRiskId()
  {
    return "TAB_TOP/title_bar_container";
  }

  public void setCustomRiskId(String customRiskId) {
  }

  @Override
  public String getCustomRiskId() {
    return null;
  }

  @Override
  public final void addVisibilityListener(AlphaVisibilityListener listener) {
    this.listeners.add(listener);
  }

  @Override
  public final void removeVisibilityListener(AlphaVisibilityListener listener) {
    this.listeners.remove(listener);
  }

  @Override
  public final boolean onSetAlpha(int alpha) {
    for (AlphaVisibilityListener listener : this.listeners) {
      listener.onAlphaChanged(alpha / 255.0F);
    }
    return super.onSetAlpha(alpha);
  }

  @Override
  public void setAlpha(float alpha) {
      // When RiskIdHelper says this alpha event need not be tracked, the view is still updated and
      // listeners still hear of it; only the tracker hooks are skipped.
      if (RiskIdHelper.shouldSkipTracking(ViewEventType.V_ALPHA, alpha)) {
          super.setAlpha(alpha);
          for (AlphaVisibilityListener listener : this.listeners) {
              listener.onAlphaChanged(alpha);
          }
          return;
      }
      Map eventMap = RiskEventTracker.eventMap;
      RiskEventTracker.onBefore(ViewEventType.V_ALPHA, this, alpha);
      super.setAlpha(alpha);
      for (AlphaVisibilityListener listener : this.listeners) {
          listener.onAlphaChanged(alpha);
      }
      RiskEventTracker.onAfter(ViewEventType.V_ALPHA, this, alpha);
  }

  @Override
  public void setVisibility(int visibility) {
      Map eventMap = RiskEventTracker.eventMap;
      ViewEventType type = ViewEventType.V_VISIBLITY;
      RiskEventTracker.onBefore(type, this, visibility);
      super.setVisibility(visibility);
      for (AlphaVisibilityListener listener : this.listeners) {
          listener.onVisibilityChanged(visibility);
      }
      // The flag is 1 only when the value read from PhotoModeStringHolder.label is exactly 1. In
      // that case hiding the bar with GONE is sent to ErrorReporter and logged with the stack. Any
      // other visibility, or any visibility when the flag is 0, is logged only while
      // TabVisibilityTracker is tracking.
      int i = ((Number) PhotoModeStringHolder.label.getValue()).intValue() == 1 ? 1 : 0;
      if (i != 0 && visibility == GONE) {
          String str = "TabLinearLayout setVisibility Gone";
          ErrorReporter.report(str);
          logStack(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("TabLinearLayout setVisibility: ").append(visibility)));
      } else {
          boolean b = TabVisibilityTracker.isTracking();
          if (b) {
              logStack(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("TabLinearLayout setVisibility: ").append(visibility)));
          }
      }
      RiskEventTracker.onAfter(ViewEventType.V_VISIBLITY, this, visibility);
  }

  // Logs the message followed by the top eight frames of the current call stack.
  public final void logStack(String msg) {
    StackTraceElement[] stackTrace = new Throwable().getStackTrace();
    StringBuilder sb = new StringBuilder(msg);
    sb.append("\n");
    // The trace is capped at 8 frames; frame 0 is logStack itself, since the Throwable is created
    // here.
    int length2 = stackTrace.length > 8 ? 8 : stackTrace.length;
    for (int i2 = 0; i2 < length2; i2++) {
      sb.append(stackTrace[i2].getClassName());
      sb.append(".");
      sb.append(stackTrace[i2].getMethodName());
      sb.append(" ");
      sb.append(stackTrace[i2].getLineNumber());
      sb.append("\n");
    }
    LogHelper.log(3, "TabVisibility", sb.toString());
  }

  @Override
  public final ViewPropertyAnimator animate() {
      Map eventMap = RiskEventTracker.eventMap;
      // The tracker hooks fire when the animator is obtained, not when any animation runs; an
      // empty string is the value passed for this event type.
      RiskEventTracker.onBefore(ViewEventType.V_ANIMATE, this, "");
      ViewPropertyAnimator or = super.animate();
      RiskEventTracker.onAfter(ViewEventType.V_ANIMATE, this, "");
      return or;
  }

  public TabLinearLayout(Context context) {
    super(context);
  }

  public TabLinearLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }
}
