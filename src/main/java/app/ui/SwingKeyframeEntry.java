/*
 * Presents one position of a native iterator over a map from strings to keyframes as a Map.Entry.
 * getKey goes through JNI, getValue calls the iterator's LIZ(), and setValue writes a new
 * NLEKeyframe through JNI and returns the keyframe read before that write. The cursor must be
 * assigned before any call, or each method throws NullPointerException.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.MapStrSwingKeyFramesPtrConst;
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEKeyframe;

import java.util.Map;

public final class SwingKeyframeEntry implements Map.Entry {
    public MapStrSwingKeyFramesPtrConst.Iterator cursor;
    public final MapStrSwingKeyFramesPtrConst map;

    public SwingKeyframeEntry(MapStrSwingKeyFramesPtrConst mapStrSwingKeyFramesPtrConst) {
        this.map = mapStrSwingKeyFramesPtrConst;
    }

    @Override
    public final Object getKey() {
        MapStrSwingKeyFramesPtrConst.Iterator iterator = this.cursor;
        return NLEEditorJniJNI.MapStrSwingKeyFramesPtrConst_Iterator_getKey(iterator.LIZ, iterator);
    }

    @Override
    public final Object getValue() {
        return this.cursor.LIZ();
    }

    @Override
    public final Object setValue(Object o) {
        // Passing anything other than an NLEKeyframe throws ClassCastException here, so nothing is
        // written.
        NLEKeyframe nLEKeyframe = (NLEKeyframe) o;
        // Captured before the native write so that the previous keyframe can be returned.
        NLEKeyframe previous = this.cursor.LIZ();
        MapStrSwingKeyFramesPtrConst.Iterator iterator = this.cursor;
        NLEEditorJniJNI.MapStrSwingKeyFramesPtrConst_Iterator_setValue(iterator.LIZ, iterator, NLEKeyframe.LIZ(nLEKeyframe), nLEKeyframe);
        return previous;
    }
}
