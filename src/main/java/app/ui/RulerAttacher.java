/*
 * Creates a TimeRulerView that shares the container's range request, gives it the container's
 * current per-mark time span, computes its desired size, redraws it and adds it as a child of the
 * container.
 */
package app.ui;

public final class RulerAttacher {
  public final RulerView container;
  public final TimeRulerView rulerView;

  public RulerAttacher(RulerView rulerViewContainer) {
    container = rulerViewContainer;
    TimeRulerView holder = new TimeRulerView(container.getContext(), container.request);
    float defaultScale = holder.getScaleRuler();
    holder.setScaleRuler(defaultScale);
    holder.setLevelTime(container.getRulerLevel().levelTime);
    holder.updateHope();
    holder.invalidate();
    rulerView = holder;
    rulerViewContainer.addView(rulerView);
  }
}
