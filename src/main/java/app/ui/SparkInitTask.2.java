/*
 * Single-method hook that receives a SparkContext to configure during Spark setup.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public interface SparkInitTask {
    void inject(SparkContext sparkContext);
}
