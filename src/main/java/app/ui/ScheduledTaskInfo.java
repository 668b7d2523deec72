/*
 * Bundles one queued action with its priority, net and node ids, node object and work type, and
 * stamps its creation time. Only priority and timeoutStamp can change after construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 调度任务信息
 */
public final class ScheduledTaskInfo {

    public final Function0<Unit> action;
    public int priority;
    public final String netId;
    public final String nodeId;
    public final Object node;
    public final ItemInfoSource workType;
    /**
     * Boxed so that null can mean no timeout; no constructor here sets it.
     */
    public Long timeoutStamp;

    public final long createTime;

    public ScheduledTaskInfo() {
        // throw null raises NullPointerException, so this constructor never yields an instance.
        throw null;
    }

    public ScheduledTaskInfo(TaskAction2 action, int priority, String netId, String nodeId, Object obj, ItemInfoSource workTypeInfo) {
        // Wall-clock time, so createTime shifts if the system clock is changed.
        long currentTimeMillis = System.currentTimeMillis();

        this.action = action;
        this.priority = priority;
        this.netId = netId;
        this.nodeId = nodeId;
        this.node = obj;
        this.workType = workTypeInfo;
        this.createTime = currentTimeMillis;
    }

    @Override
    public final String toString() {
        // Prints only node, priority, netId and nodeId, each on its own indented line; action,
        // workType, timeoutStamp and createTime are left out.
        StringBuilder sb = new StringBuilder("ScheduleTaskInfo {\n");

        StringBuilder sb2 = StringBuilderUtils.newBuilder();
        sb2.append("   node = ").append(this.node);
        sb.append(StringBuilderUtils.build(sb2)).append("\n");

        StringBuilder sb3 = StringBuilderUtils.newBuilder();
        sb3.append("   priority = ").append(this.priority);
        sb.append(StringBuilderUtils.build(sb3)).append("\n");

        StringBuilder sb4 = StringBuilderUtils.newBuilder();
        sb4.append("   netId = ").append(this.netId);
        sb.append(StringBuilderUtils.build(sb4)).append("\n");

        StringBuilder sb5 = StringBuilderUtils.newBuilder();
        sb5.append("   nodeId = ").append(this.nodeId);
        sb.append(StringBuilderUtils.build(sb5)).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
