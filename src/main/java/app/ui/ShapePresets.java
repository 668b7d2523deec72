/*
 * Holds eight fixed point layouts and picks one by count: getShape(n) returns the list for n from
 * 1 to 8, holding exactly n points, and null for any other n. Each point is a PercentPoint built
 * from two float coordinates.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class ShapePresets {
    /**
     * Its second coordinate, 47.86, lies between the 32.48 and 64.96 used by most other points.
     */
    public static final List<PercentPoint> pointShape1 = Collections.singletonList(new PercentPoint(44.71f, 47.86f));
    /**
     * First coordinates 38.91 and 61.09 lie 11.09 either side of 50, and reappear in every larger
     * layout.
     */
    public static final List<PercentPoint> pointShape2 = ListUtils16.listOf(
            new PercentPoint(38.91f, 32.48f),
            new PercentPoint(50.17f, 64.96f));
    public static final List<PercentPoint> pointShape3 = ListUtils16.listOf(
            new PercentPoint(38.91f, 32.48f),
            new PercentPoint(27.99f, 64.96f),
            new PercentPoint(50.17f, 64.96f));
    public static final List<PercentPoint> pointShape4 = ListUtils16.listOf(
            new PercentPoint(38.91f, 32.48f),
            new PercentPoint(27.99f, 64.96f),
            new PercentPoint(50.17f, 64.96f),
            new PercentPoint(61.09f, 32.48f));
    /**
     * Only here do two points use 33.33 rather than 32.48 as second coordinate.
     */
    public static final List<PercentPoint> pointShape5 = ListUtils16.listOf(
            new PercentPoint(16.38f, 32.48f),
            new PercentPoint(27.99f, 64.96f),
            new PercentPoint(50.17f, 64.96f),
            new PercentPoint(38.91f, 33.33f),
            new PercentPoint(61.09f, 33.33f));
    public static final List<PercentPoint> pointShape6 = ListUtils16.listOf(
            new PercentPoint(16.72f, 32.48f),
            new PercentPoint(27.99f, 64.96f),
            new PercentPoint(50.17f, 64.96f),
            new PercentPoint(38.91f, 32.48f),
            new PercentPoint(61.09f, 32.48f),
            new PercentPoint(72.35f, 64.96f));
    /**
     * Layouts are separate sets, not the previous one plus a point: this one drops 50.17 from
     * layout 6 and adds 5.8 and 55.97, while layout 8 uses 6.14 and 50.17 instead.
     */
    public static final List<PercentPoint> pointShape7 = ListUtils16.listOf(
            new PercentPoint(16.72f, 32.48f),
            new PercentPoint(5.8f, 64.96f),
            new PercentPoint(27.99f, 64.96f),
            new PercentPoint(38.91f, 32.48f),
            new PercentPoint(61.09f, 32.48f),
            new PercentPoint(55.97f, 64.96f),
            new PercentPoint(72.35f, 64.96f));
    public static final List<PercentPoint> pointShape8 = ListUtils16.listOf(
            new PercentPoint(16.72f, 32.48f),
            new PercentPoint(6.14f, 64.96f),
            new PercentPoint(27.99f, 64.96f),
            new PercentPoint(38.91f, 32.48f),
            new PercentPoint(61.09f, 32.48f),
            new PercentPoint(50.17f, 64.96f),
            new PercentPoint(72.35f, 64.96f),
            new PercentPoint(83.28f, 32.48f));

    /**
     * Returns the shared static list itself, so all callers see one instance; the raw List type
     * leaves the element cast to them, and a count such as 0 or 9 yields null.
     */
    public static List getShape(int n) {
        switch (n) {
            case 1:
                return ShapePresets.pointShape1;
            case 2:
                return ShapePresets.pointShape2;
            case 3:
                return ShapePresets.pointShape3;
            case 4:
                return ShapePresets.pointShape4;
            case 5:
                return ShapePresets.pointShape5;
            case 6:
                return ShapePresets.pointShape6;
            case 7:
                return ShapePresets.pointShape7;
            case 8:
                return ShapePresets.pointShape8;
            default:
                return null;
        }
    }
}
