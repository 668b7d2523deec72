package com.bytedance.android.btm.api.model;

/**
 * Stands for the maker's page tracking SDK (btm) page finder (a stub: the SDK is not served): it
 * holds the page object (an activity, fragment or view) that an event came from, so that the
 * tracker can look the page up later.
 */
public final class PageFinder {
    private final Object page;

    private PageFinder(Object page) {
        this.page = page;
    }

    /** A finder for page. */
    public static PageFinder via(Object page) {
        return new PageFinder(page);
    }

    /** The page object that this finder was made for. */
    public Object get() {
        return page;
    }

    public boolean isEmpty() {
        return page == null;
    }
}
