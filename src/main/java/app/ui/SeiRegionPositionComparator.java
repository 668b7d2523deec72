/*
 * Orders SeiRegion values by comparing their position fields through CompareUtils.compare, so
 * sorting lists regions by position.
 */
package app.ui;

import com.bytedance.android.livesdk.sei.SeiRegion;

import java.util.Comparator;

public final class SeiRegionPositionComparator<T> implements Comparator<SeiRegion> {
  @Override
  public final int compare(SeiRegion a, SeiRegion b) {
    return CompareUtils.compare(a.position, b.position);
  }
}
