/*
 * Size helpers for image adaptation. roundToBucket snaps a size to a neighbouring entry of a
 * bucket list, which its loop expects in ascending order, according to the screen adapt type. It
 * can then step one bucket higher under the PLUS strategies. parseAdaptSize splits a size string
 * into unit and number and lets a template query resolve dp and rpx values, while any other string
 * is parsed as a plain pixel integer. With an empty bucket list roundToBucket returns 0.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Iterator;
import java.util.List;

public final class SizeRounder {
    public static int roundToBucket(ScreenAdaptType screenAdaptType, int size, List buckets, Integer position, AdaptStrategy adaptStrategy) {
        int upper;
        // Example: buckets 100, 200, 400 and size 250 end the loop with lower 200 and upper 400;
        // size 500 exhausts the list, so upper becomes 400 as well.
        Iterator iterator = buckets.iterator();
        int result = 0;
        int lower = 0;
        // lower: last bucket not above size; upper: the next bucket, or lower when there is none
        while (true) {
            if (iterator.hasNext()) {
                upper = ((Number) iterator.next()).intValue();
                if (size >= upper) {
                    lower = upper;
                    continue;
                }
                // Reached only when size is negative and the next bucket is zero; the loop then
                // ends with upper set to lower.
                if (upper != 0) {
                    break;
                }
            }
            upper = lower;
            break;
        }
        // rounded starts as size, so ORIGIN returns the input itself, e.g. 500 stays 500 above the
        // last bucket.
        int rounded = size;
        // With no positive upper bucket the result stays 0.
        if (upper > 0) {
            // Size below the first bucket has no lower neighbour, so the first bucket is taken
            // whatever the type, e.g. size 50 with 100, 200 gives 100.
            if (lower <= 0) {
                result = upper;
            } else {
                switch (screenAdaptType) {
                    case ORIGIN:
                        break;
                    case NEAR_MULTIPLY: {
                        // Compares ratios: lower 200, upper 400, size 250 gives 1.25 against 1.6,
                        // so 200; size 300 gives 1.5 against 1.33, so 400; ties go to lower.
                        float value = size;
                        if (value / lower <= upper / value) {
                            rounded = lower;
                            break;
                        }
                        rounded = upper;
                        break;
                    }
                    case NEAR_ADDITION:
                        // Compares distances: size 250 is 50 above 200 and 150 below 400, so 200;
                        // ties go to lower.
                        if (size - lower <= upper - size) {
                            rounded = lower;
                            break;
                        }
                        rounded = upper;
                        break;
                    case ROUND_UP:
                        rounded = upper;
                        break;
                    case ROUND_DOWN:
                        rounded = lower;
                        break;
                    default:
                        throw new NoWhenBranchException();
                }
                result = rounded;
            }
        }
        // PLUS always tries one bucket higher; FIRST_PLUS does so only for position 0. Example:
        // result 200 in 100, 200, 400 becomes 400.
        if (adaptStrategy == AdaptStrategy.PLUS || (adaptStrategy == AdaptStrategy.FIRST_PLUS && position != null && position.intValue() == 0)) {
            int nextIndex = buckets.indexOf(Integer.valueOf(result)) + 1;
            // No step when the result is not in the list (indexOf -1 gives 0), e.g. an ORIGIN
            // size, or is already the last bucket.
            if (nextIndex > 0 && nextIndex < buckets.size()) {
                return ((Number) ListProtector.get(buckets, nextIndex)).intValue();
            }
        }
        return result;
    }

    // mask carries the default-argument flags of the caller
    public static AdaptiveSizeResult parseAdaptSize(String value, boolean forceAdapt, SizeAdaptTemplateQuery sizeAdaptTemplateQuery, int mask) {
        // Bit 4 resets forceAdapt to its default, false.
        if ((mask & 4) != 0) {
            forceAdapt = false;
        }
        // Bit 8 or a null query falls back to EMPTY, so the code below never sees a null query.
        if ((mask & 8) != 0 || sizeAdaptTemplateQuery == null) {
            sizeAdaptTemplateQuery = SizeAdaptTemplateQuery.EMPTY;
        }
        // A null value skips unit detection and yields a PIX result with a null number.
        if (value != null) {
            AdaptSizeUnit unit = UnitResolver.resolveUnit(value);
            AdaptSizeUnit dpUnit = AdaptSizeUnit.DP;
            if (unit == dpUnit) {
                // The number is the text before the unit's suffix, so the suffix must be the one
                // resolveUnit detected.
                String dpNumber = value.substring(0, value.length() - dpUnit.getSuffix().length());
                return new AdaptiveSizeResult(dpUnit, sizeAdaptTemplateQuery.resolveSize(dpUnit, FloatParser.parseValue(dpNumber), forceAdapt), sizeAdaptTemplateQuery);
            }
            AdaptSizeUnit rpxUnit = AdaptSizeUnit.RPX;
            if (unit == rpxUnit) {
                String rpxNumber = value.substring(0, value.length() - rpxUnit.getSuffix().length());
                return new AdaptiveSizeResult(rpxUnit, sizeAdaptTemplateQuery.resolveSize(rpxUnit, FloatParser.parseValue(rpxNumber), forceAdapt), sizeAdaptTemplateQuery);
            }
        }
        // Any other string is parsed whole as an integer, with no suffix stripped.
        return new AdaptiveSizeResult(AdaptSizeUnit.PIX, value != null ? NumberParsingJvm.parseIntOrNull(value) : null, sizeAdaptTemplateQuery);
    }
}
