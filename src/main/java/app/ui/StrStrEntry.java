/*
 * Presents one position of a native string-to-string map iterator as a Map.Entry, reading and
 * writing the key and value through JNI calls. The constructor stores only the map, so cursor
 * starts out null, and every method throws NullPointerException until a caller assigns an iterator
 * to it.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.MapStrStr;
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;

import java.util.Map;

public final class StrStrEntry implements Map.Entry {
    public MapStrStr.Iterator cursor;
    public final MapStrStr map;

    public StrStrEntry(MapStrStr mapStrStr) {
        this.map = mapStrStr;
    }

    @Override
    public final Object getKey() {
        MapStrStr.Iterator iterator = this.cursor;
        return NLEEditorJniJNI.MapStrStr_Iterator_getKey(iterator.LIZ, iterator);
    }

    @Override
    public final Object getValue() {
        MapStrStr.Iterator iterator = this.cursor;
        return NLEEditorJniJNI.MapStrStr_Iterator_getValue(iterator.LIZ, iterator);
    }

    @Override
    public final Object setValue(Object o) {
        // A non-String argument throws ClassCastException here, before anything native is touched.
        String str = (String) o;
        MapStrStr.Iterator iterator = this.cursor;
        // The old value is read before the overwrite so that it can be returned, as the Map.Entry
        // contract requires.
        String previous = NLEEditorJniJNI.MapStrStr_Iterator_getValue(iterator.LIZ, iterator);
        MapStrStr.Iterator iterator2 = this.cursor;
        NLEEditorJniJNI.MapStrStr_Iterator_setValue(iterator2.LIZ, iterator2, str);
        return previous;
    }
}
