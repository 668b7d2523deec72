/*
 * Static set builders: hashSetOf gives an unordered HashSet, and linkedSetOf and setOf give an
 * insertion-ordered LinkedHashSet, each presized by CapacityUtils.mapCapacity from the argument
 * count; duplicate arguments collapse to one element. emptySet returns the shared EmptySet2.
 */
package app.ui;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class SetFactory extends SortedSets {
    public final static EmptySet2 emptySet() {
        return EmptySet2.INSTANCE;
    }

    public final static <T> HashSet<T> hashSetOf(T... elements) {
        HashSet<T> hashSet = new HashSet<>(CapacityUtils.mapCapacity(elements.length));
        ArrayUtils.addAll(hashSet, elements);
        return hashSet;
    }

    public final static <T> LinkedHashSet<T> linkedSetOf(T... elements) {
        LinkedHashSet<T> linkedHashSet = new LinkedHashSet<>(CapacityUtils.mapCapacity(elements.length));
        ArrayUtils.addAll(linkedHashSet, elements);
        return linkedHashSet;
    }

    /**
     * Builds the same LinkedHashSet as linkedSetOf but returns it typed as Set.
     */
    public final static <T> Set<T> setOf(T... elements) {
        LinkedHashSet<T> linkedHashSet = new LinkedHashSet<>(CapacityUtils.mapCapacity(elements.length));
        ArrayUtils.addAll(linkedHashSet, elements);
        return linkedHashSet;
    }
}
