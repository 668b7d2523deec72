package com.bytedance.hybrid.spark.raven.data;

/**
 * Stands for the raven hybrid kit's dynamic event (a stub: the kit is not served).
 */
public class RavenEvent {
}
