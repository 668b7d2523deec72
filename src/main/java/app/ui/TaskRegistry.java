/*
 * Two concurrent maps that group state listener sets, one keyed by monitor class and one by
 * resource kind; both start empty when the class loads.
 */
package app.ui;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskRegistry {

    public static final ConcurrentHashMap<Class<? extends BaseMonitor<?>>, HashSet<StateListener3<?>>> classTasks = new ConcurrentHashMap<>();

    public static final ConcurrentHashMap<ResourceKind, HashSet<StateListener3<?>>> kindTasks = new ConcurrentHashMap<>();

}
