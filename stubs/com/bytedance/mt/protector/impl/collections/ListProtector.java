package com.bytedance.mt.protector.impl.collections;

import java.util.List;

/**
 * Stands for the maker's crash protector for list access: a read outside the list gives null
 * instead of throwing; writes are the list's own.
 */
public final class ListProtector {
    private ListProtector() {
    }

    public static <T> T get(List<T> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static <T> void add(List<T> list, int index, T element) {
        list.add(index, element);
    }

    public static <T> T remove(List<T> list, int index) {
        return list.remove(index);
    }

    public static <T> T set(List<T> list, int index, T element) {
        return list.set(index, element);
    }
}
