/*
 * Holds one SparkAppModel in a final field that the constructor sets.
 */
package app.ui;

import com.bytedance.hybrid.spark.roma.deploy.model.SparkAppModel;

public final class SparkAppHolder {
    public final SparkAppModel appModel;

    public SparkAppHolder(SparkAppModel sparkAppModel) {
        this.appModel = sparkAppModel;
    }
}
