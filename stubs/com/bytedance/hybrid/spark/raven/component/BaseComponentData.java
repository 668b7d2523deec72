package com.bytedance.hybrid.spark.raven.component;

/**
 * Stands for the raven hybrid kit's component data (a stub: the kit is not served): the data of
 * one component, which tells whether another's contents are the same.
 */
public class BaseComponentData {
    public boolean areContentsTheSame(BaseComponentData other) {
        return equals(other);
    }
}
