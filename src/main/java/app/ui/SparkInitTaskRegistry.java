/*
 * Static ArrayList of init tasks; register appends in call order and keeps duplicates.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class SparkInitTaskRegistry {
    public static final List<SparkInitTask> initTasks = new ArrayList<>();

    public static void register(SparkInitTask task) {
        initTasks.add(task);
    }
}
