/*
 * Payload pairing a SparkContext with a task that is accepted as one specific runnable type and
 * stored as a plain Runnable.
 */
package app.ui;

import Y.ARunnableS2S3300000_16;

import com.bytedance.hybrid.spark.SparkContext;

public final class SparkRunTask extends SparkPayload {
    public final SparkContext sparkContext;
    public final Runnable task;

    public SparkRunTask(SparkContext sparkContext, ARunnableS2S3300000_16 task) {
        this.sparkContext = sparkContext;
        this.task = task;
    }
}
