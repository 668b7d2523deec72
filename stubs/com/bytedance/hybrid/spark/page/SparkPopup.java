package com.bytedance.hybrid.spark.page;

import com.bytedance.hybrid.spark.SparkContext;

/**
 * Stands for the maker's hybrid container kit (spark) popup (a stub: the kit is not served): a
 * popup page that opens a container with its context; its lifecycle listeners are handed it. It
 * keeps the peek height that it was last given (-1 lets the page's content decide).
 */
public class SparkPopup {
    public final SparkContext context;
    private int peekHeight = -1;

    public SparkPopup(SparkContext context) {
        this.context = context;
    }

    public void updatePeekHeight(int height, boolean animate, boolean immediate) {
        this.peekHeight = height;
    }

    public int getPeekHeight() {
        return peekHeight;
    }
}
