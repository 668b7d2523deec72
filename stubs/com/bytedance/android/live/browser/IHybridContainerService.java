package com.bytedance.android.live.browser;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.Map;

/**
 * Stands for the live SDK's hybrid container service, looked up by type: it makes the context that
 * a hybrid page opens with, from the page's schema and the query parameters added to it.
 */
public interface IHybridContainerService {
    SparkContext createSparkContext(Context context, String schema, Map<String, String> params);
}
