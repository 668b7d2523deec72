/*
 * Chooses the time span between ruler marks for a given scale. Thirteen levels run from 10,000,000
 * down to 100, each with a scale ceiling equal to its span divided by the pixel width of 64 dp,
 * and selectLevel stores the matching span in levelTime.
 */
package app.ui;

import android.content.Context;

import java.util.LinkedList;

/** description 计算尺子上每一个格子代表的时间跨度. */
public final class RulerScaleCalculator {
  public long levelTime;
  public final LinkedList<ScaleLevel2> levels;

  public RulerScaleCalculator(float scale, Context context) {
    float pxPerItem = TimeFormatUtil.dpToPx(64f, context);
    this.levels = new LinkedList<>();
    this.levels.add(new ScaleLevel2(10_000_000f / pxPerItem, 10_000_000L));
    this.levels.add(new ScaleLevel2(1_000_000f / pxPerItem, 1_000_000L));
    this.levels.add(new ScaleLevel2(500_000f / pxPerItem, 500_000L));
    this.levels.add(new ScaleLevel2(100_000f / pxPerItem, 100_000L));
    this.levels.add(new ScaleLevel2(50_000f / pxPerItem, 50_000L));
    this.levels.add(new ScaleLevel2(20_000f / pxPerItem, 20_000L));
    this.levels.add(new ScaleLevel2(10_000f / pxPerItem, 10_000L));
    this.levels.add(new ScaleLevel2(3_000f / pxPerItem, 3_000L));
    this.levels.add(new ScaleLevel2(2_000f / pxPerItem, 2_000L));
    this.levels.add(new ScaleLevel2(1_000f / pxPerItem, 1_000L));
    this.levels.add(new ScaleLevel2(500f / pxPerItem, 500L));
    this.levels.add(new ScaleLevel2(200f / pxPerItem, 200L));
    this.levels.add(new ScaleLevel2(100f / pxPerItem, 100L));
    selectLevel(scale);
  }

  /**
   * Takes the first level whose ceiling is at least the scale while its successor's ceiling is
   * below it; at 128 px per mark, a scale of 5 falls between 7.8125 and 3.90625, giving 1000.
   */
  public final void selectLevel(float scale) {
    for (int i = 0; i < this.levels.size() - 1; i++) {
      ScaleLevel2 curLev = this.levels.get(i);
      ScaleLevel2 nextLev = this.levels.get(i + 1);
      if (scale <= curLev.scaleFactor && scale > nextLev.scaleFactor) {
        this.levelTime = curLev.levelTime;
        return;
      }
    }
    // Scales above the largest ceiling, or at most the smallest one, both end here and get 100.
    this.levelTime = this.levels.get(this.levels.size() - 1).levelTime;
  }
}
