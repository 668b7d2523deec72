/*
 * Gson type token capturing List of TaskItem for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TaskListTypeToken extends TypeToken<List<TaskItem>> {
}
