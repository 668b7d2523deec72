/*
 * Debug logging for incentive tasks under the "IncentiveDebug" tag. Both built BaseIncentiveTask
 * nodes and raw TaskInfo trees are rendered into indented text by two recursive append methods.
 * The log methods emit a message line and then the rendered tree. The list variants frame their
 * output with dashed lines and label each element with its index, as "[0]", "[1]" and so on.
 */
package app.ui;

import com.bytedance.android.livesdk.guide.model.TaskInfo;

import java.util.List;

public final class TaskLogger {
    /**
     * The tree is built fully in one StringBuilder and logged as a single warning, so its lines
     * stay together in the log.
     */
    public static final void logTaskNodeTree(final BaseIncentiveTask incentiveNode, String msg) {
        Logger.i("IncentiveDebug", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(msg).append('\n')));
        StringBuilder sb = new StringBuilder();
        appendTaskNodeTree(incentiveNode, sb, 0);
        Logger.w("IncentiveDebug", "[Task Tree]:\n");
        Logger.w("IncentiveDebug", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sb).append(" \n")));
    }

    /**
     * Unlike logTaskInfoList, this expects a non-null list.
     */
    public static final void logTaskNodeList(String info, List<? extends BaseIncentiveTask> taskNodes) {
        Logger.d("IncentiveDebug", "----------------------------------------");
        Logger.i("IncentiveDebug", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(info).append('\n')));
        int i = 0;
        for (Object next : taskNodes) {
            int i2 = i + 1;
            // i can only be negative after the int counter wraps, in which case ListUtils throws
            // before any element is logged with a bad index.
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            BaseIncentiveTask incentiveNode = (BaseIncentiveTask) next;
            logTaskNodeTree(incentiveNode, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(i).append(']')));
            i = i2;
        }
        Logger.d("IncentiveDebug", "----------------------------------------");
    }

    /**
     * The status comes from statusFromCode, so an unmapped code prints as "null". Only this node
     * is logged, not its subtasks.
     */
    public static final void logTaskInfo(final TaskInfo taskInfo, String msg) {
        TaskStatus status = TaskNodeFactory.statusFromCode(taskInfo.taskStatus);
        Logger.i("IncentiveDebug", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(msg).append('\n')));
        Logger.w("IncentiveDebug", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[type]:").append(taskInfo.taskType).append(", [id]:").append(taskInfo.taskId).append(", [status]:").append(status)));
    }

    public static final void logTaskInfoTree(final TaskInfo info, String msg) {
        Logger.i("IncentiveDebug", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(msg).append('\n')));
        StringBuilder sb = new StringBuilder();
        appendTaskInfoTree(info, sb, 0);
        Logger.w("IncentiveDebug", "[Task Tree]:\n");
        Logger.w("IncentiveDebug", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(sb).append(" \n")));
    }

    public static final void logTaskInfoList(String info, List<TaskInfo> taskNodes) {
        Logger.d("IncentiveDebug", "----------------------------------------");
        Logger.w("IncentiveDebug", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(info).append('\n')));
        // A null list logs "task info is null" in place of entries, between the same separators.
        if (taskNodes != null) {
            int i = 0;
            for (Object next : taskNodes) {
                int i2 = i + 1;
                if (i < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                TaskInfo taskInfo = (TaskInfo) next;
                logTaskInfoTree(taskInfo, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(i).append(']')));
                i = i2;
            }
        } else {
            Logger.i("IncentiveDebug", "task info is null");
        }
        Logger.d("IncentiveDebug", "----------------------------------------");
    }

    /**
     * Each node adds one line, "[level] [type]:t, [id]:i, [status]:s", using the node's current
     * getStatus rather than the code in its TaskInfo. Children follow depth-first, each prefixed
     * by "->" and by level+1 pairs of spaces. A root's child is indented two spaces, and a
     * grandchild four.
     */
    public static final void appendTaskNodeTree(final BaseIncentiveTask tree, final StringBuilder sb, final int treeLevel) {
        sb.append(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(treeLevel).append("] [type]:")
                .append(((TaskInfo) tree.data).taskType).append(", [id]:").append(tree.taskId).append(", [status]:")));
        sb.append(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(tree.getStatus()).append(" \n")));
        // A leaf adds no further text, so the recursion stops there.
        for (Object obj : tree.subTasks) {
            BaseIncentiveTask node = (BaseIncentiveTask) obj;
            // indent one step more than the level
            for (int i = 0; i <= treeLevel; i++) {
                sb.append("  ");
            }
            sb.append("->");
            appendTaskNodeTree(node, sb, treeLevel + 1);
        }
    }

    /**
     * Mirrors appendTaskNodeTree on raw TaskInfo, but decodes the status from taskStatus. That
     * means an unmapped code renders as "null".
     */
    public static final void appendTaskInfoTree(final TaskInfo tree, final StringBuilder sb, final int treeLevel) {
        sb.append(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[').append(treeLevel).append("] [type]:")
                .append(tree.taskType).append(", [id]:").append(tree.taskId).append(", [status]:")));
        sb.append(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(TaskNodeFactory.statusFromCode(tree.taskStatus)).append(" \n")));
        for (Object obj : tree.subTasks) {
            TaskInfo node = (TaskInfo) obj;
            // indent one step more than the level
            for (int i = 0; i <= treeLevel; i++) {
                sb.append("  ");
            }
            sb.append("->");
            appendTaskInfoTree(node, sb, treeLevel + 1);
        }
    }
}
