/*
 * Value holder that starts with a new, empty list of LifecycleListener11 entries.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class SparkSchemaListHolder extends ReadableValueHolder<List<LifecycleListener11>> {

    public SparkSchemaListHolder() {
        super(new ArrayList());
    }
}
