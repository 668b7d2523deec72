/*
 * Field visitor that adds every string value it is handed to one caller-supplied set, ignoring the
 * field, the annotation and the value's location. The set is held by reference, so the caller sees
 * each addition directly.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StringFieldCollector implements FieldAnnotationHandler {
    public final Set<String> collected;

    /**
     * StringSet must implement Set<String>, since it is stored as one.
     */
    public StringFieldCollector(StringSet set) {
        this.collected = set;
    }

    @Override
    public final void onStringField(Field field, String str, Annotation annotation, List list) {
        this.collected.add(str);
    }

    @Override
    public final void onMapField(Field field, Map map, Object obj, Annotation annotation) {
        ((Set) this.collected).add(map.get(obj));
    }

    @Override
    public final void onArrayField(Field field, String[] strArr, int i, Annotation annotation) {
        this.collected.add(strArr[i]);
    }

    @Override
    public final void onListField(Field field, List list, int i, Annotation annotation) {
        // The element at index i is added as a String; a non-String element throws
        // ClassCastException.
        this.collected.add((String) ListProtector.get(list, i));
    }

    @Override
    public final void onObjectField(Field field, Object obj, Annotation annotation) throws IllegalAccessException {
        ((Set) this.collected).add(field.get(obj));
    }
}
