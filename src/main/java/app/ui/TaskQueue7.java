/*
 * Collects player actions in a priority queue ordered by PrioritizedTask4, so HIGH tasks are
 * polled ahead of LOW ones. A weakly held player reference is kept alongside the queue.
 */
package app.ui;

import com.zenlafen.animax.AnimaXPlayer;

import java.lang.ref.WeakReference;
import java.util.PriorityQueue;

/**
 * 优先级任务队列
 */
public final class TaskQueue7 {

    /**
     * 优先级任务队列
     */
    public final PriorityQueue<PrioritizedTask4> tasks = new PriorityQueue<>();

    /**
     * 弱引用的播放器
     */
    public WeakReference<AnimaXPlayer> playerRef;

    // ==================== 入队 ====================

    /**
     * 入队任务
     * @param action 播放器操作
     */
    public final void enqueue(PlayerAction4 action) {
        // A plain enqueue uses DEFAULT, so HIGH tasks come out before it and LOW tasks after it.
        enqueueWithPriority(action, Priority8.DEFAULT);
    }

    /**
     * 入队任务（带优先级）
     * @param action 播放器操作
     * @param priority 优先级
     */
    public final void enqueueWithPriority(PlayerAction4 action, Priority8 priority) {
        PrioritizedTask4 task = new PrioritizedTask4(action, priority);
        // A PriorityQueue keeps no insertion order among equal priorities, so two DEFAULT actions
        // may be polled in either order.
        tasks.add(task);
    }

}
