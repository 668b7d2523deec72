/*
 * A toggleable spec for a Spark page: a schema path plus a callback that sets up its SparkContext.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SparkPageSpec extends Toggleable2 {

    String getSchemaPath();

    Function1<SparkContext, Unit> getContextInitializer();
}
