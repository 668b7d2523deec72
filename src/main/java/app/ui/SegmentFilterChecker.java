/*
 * Flags a slot whose adjust filters hold any non-default value, returning a result carrying 3. It
 * returns an empty result when no adjust filter is present or all hold defaults. Each adjust
 * filter's payload is tried first as a segment filter, checking its intensity and every value in
 * its string-float pairs. Only if that conversion fails is it tried as an HSL filter, checked by
 * isHslEnabled.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEFilter;
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter;
import com.bytedance.ies.nle.editor_jni.NLESegmentHSLFilter;
import com.bytedance.ies.nle.editor_jni.NLEStringFloatPair;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLEStringFloatPairSPtr;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

public final class SegmentFilterChecker implements SlotValidator {
    
    @Override
    public FunctionHintState validate(NLETrackSlot slot) {
        AbstractList<NLEFilter> filters = slot.LJIJI();
        ArrayList<NLEFilter> adjustFilters = new ArrayList<NLEFilter>();
        
        // Filter adjust filters
        for (NLEFilter filter : filters) {
            if (TimelineQueries.isAdjustFilter(filter)) {
                adjustFilters.add(filter);
            }
        }
        
        // If no adjust filters, return empty
        if (adjustFilters.isEmpty()) {
            return ResultFactory.createEmpty();
        }
        
        if (adjustFilters.isEmpty()) {
            return ResultFactory.createEmpty();
        }
        
        // Check if any adjust filter has non-default values
        Iterator<NLEFilter> iter = adjustFilters.iterator();
        while (iter.hasNext()) {
            NLEFilter filter = iter.next();
            
            // Both conversions are made on the same payload. When the segment conversion succeeds,
            // the HSL result is not consulted.
            NLESegmentFilter segmentFilter = NLESegmentFilter.LJ(filter.LIZJ());
            NLESegmentHSLFilter hslFilter = NLESegmentHSLFilter.LJIILIIL(filter.LIZJ());
            
            if (segmentFilter != null) {
                float intensity = segmentFilter.LJIIIIZZ();
                // The comparison is exact: any intensity other than 0.0, even 0.001, counts as a
                // change.
                if (intensity != 0.0f) {
                    return ResultFactory.createResult(null, null, 3);
                }
                
                VecNLEStringFloatPairSPtr values = segmentFilter.LJFF();
                // Each pair's float value is compared with 0, and the first nonzero one returns at
                // once. An empty vector adds nothing.
                if (!values.isEmpty()) {
                    Iterator<NLEStringFloatPair> valIter = values.iterator();
                    while (valIter.hasNext()) {
                        NLEStringFloatPair pair = valIter.next();
                        float val = pair.LIZJ();
                        if (val != 0.0f) {
                            return ResultFactory.createResult(null, null, 3);
                        }
                    }
                }
            } else if (hslFilter != null) {
                if (HslFilterUtils.isHslEnabled(hslFilter)) {
                    return ResultFactory.createResult(null, null, 3);
                }
            }
        }
        
        // Reached only when every adjust filter passed all checks.
        return ResultFactory.createEmpty();
    }
}
