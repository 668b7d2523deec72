package com.bytedance.hybrid.spark.raven.data;

/**
 * Stands for the raven hybrid kit's event model (a stub: the kit is not served): an event that a
 * component declares.
 */
public class EventModel {
}
