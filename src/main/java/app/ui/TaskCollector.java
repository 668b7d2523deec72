/*
 * Collects the tasks one point method registers for an engine, provider, point and thread type;
 * ProviderEngine.runPoint reads them back.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TaskCollector {
    public final String engineName;
    public final String providerName;
    public final String pointName;
    public final ThreadType priority;
    /**
     * Prebuilt instances by task name, which runPoint prefers over calling the provider.
     */
    public final Map<String, ExecutionOwner> resolvedTasks = new LinkedHashMap();
    public final ParamsMap tasks = new ParamsMap<>();

    public TaskCollector(String str, String str2, String str3, ThreadType threadType) {
        this.engineName = str;
        this.providerName = str2;
        this.pointName = str3;
        this.priority = threadType;
    }

    public final void addTask(String str, TaskProvider taskProvider) {
        // The duplicate check sees only stored names, so a disabled name added twice is skipped
        // both times without error.
        if (this.tasks.containsKey(str)) {
            throw new RuntimeException(Account.build(Account.newBuilder().append("task name: ").append(str).append(" has been added")));
        }
        if (NewLego.getInstance().appContext.getDisabledTasks().contains(str)) {
            return;
        }
        this.tasks.put(str, taskProvider);
    }
}
