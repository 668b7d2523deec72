/*
 * Runs lifecycle-stage plugins for a LynxCard. Plugins are keyed by host in plugins and
 * stageStates, and stageQueues lists the hosts to run for each stage. onLifecycleEvent walks the
 * queue for the incoming stage and either runs each executor synchronously or launches it on the
 * main-thread scope. tryStartWaitingStages launches StageRunner for waiting plugins whose
 * dependencies report ready. All maps are LinkedHashMaps, so hosts are visited in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.Pair;

public final class StageScheduler implements LifecycleListener {

    public final LynxCard owner; // 所属的 LynxCard

    // 默认分发模式
    public final DispatchMode defaultDispatchMode = DispatchMode.EXEC_ON_MAIN;

    // 生命周期阶段（用于控制阶段执行顺序等）
    public LifecycleStageType currentStage = InitLifecycleStage.INIT;

    public final Map<AssemHost<? extends ViewModelPlugin>, ViewModelPlugin> plugins = new LinkedHashMap<>();

    public final Map<LifecycleStageType, List<AssemHost<? extends ViewModelPlugin>>> stageQueues = new LinkedHashMap<>();

    /**
     * Read by getStageLatch; a stage with no stored latch yields null.
     */
    public final Map<LifecycleStageType, CountDownLatch> stageLatches = new LinkedHashMap<>();

    /**
     * A host missing here is skipped by onLifecycleEvent and scheduleStage, and counts as not
     * ready when it is a dependency.
     */
    public final Map<AssemHost<? extends ViewModelPlugin>, StageState> stageStates = new LinkedHashMap<>();

    public final Map<DispatchMode, CoroutineScope> dispatchers;

    public StageScheduler(LynxCard owner) {
        this.owner = owner;
        // 主线程分发器与多线程分发器，各自带 SupervisorJob
        Pair[] pairs = new Pair[2];
        // defaultDispatchMode is already set because field initializers run before the constructor
        // body, so EXEC_ON_MAIN keys the main scope.
        pairs[0] = new Pair<>(defaultDispatchMode,
                CoroutineScopeFactory.create(MainDispatcherHolder.dispatcher.getImmediate().plus(SupervisorJobFactory.create())));
        // SupervisorJob keeps one failing coroutine from cancelling the others in the same scope;
        // MULTI_THREAD uses the default background dispatcher.
        pairs[1] = new Pair<>(DispatchMode.MULTI_THREAD,
                CoroutineScopeFactory.create(DefaultDispatcherHolder.dispatcher.plus(SupervisorJobFactory.create())));
        dispatchers = MapUtils5.mutableMapOf(pairs);
    }

    public CountDownLatch getStageLatch(LifecycleStage stage) {
        return stageLatches.get(stage);
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent6 event) {
        // 更新当前阶段
        this.currentStage = event.stage;

        // 执行当前阶段的任务
        Iterable<?> queue = stageQueues.get(event.stage);
        List<?> queueList = queue != null ? ListUtils10.toList(queue) : null;

        // A stage with no queue runs nothing, though currentStage has already moved to it.
        if (queueList != null) {
            for (Object obj : queueList) {
                AssemHost<?> host = (AssemHost<?>) obj;
                ViewModelPlugin plugin = plugins.get(host);
                if (plugin == null) {
                    continue;  // 如果插件为空，继续
                }

                // 获取阶段状态
                StageState stageState = stageStates.get(host);
                // A plugin with no state entry is skipped entirely, and its completedStages is not
                // updated.
                if (stageState == null) {
                    continue;  // 如果阶段状态为空，继续
                }

                // 更新阶段状态
                stageState.completedStages.add(event.stage);

                // The stage was recorded in completedStages before the plugin runs, so it stays
                // recorded even if execution fails.
                StageExecutor executor = new StageExecutor(this, event, stageState, plugin, host);

                // 根据分发模式执行任务
                DispatchMode dispatchMode = event.dispatchMode;

                // 执行任务
                switch (dispatchMode) {
                    case MULTI_THREAD:
                        // 多线程模式下此处不执行
                        break;

                    case ALL_ON_ONE:
                        // 在同一线程上执行所有任务
                        try {
                            // Runs synchronously on the caller's thread. A throwable marks only
                            // this plugin FAILED, and the loop continues with the next host.
                            executor.invoke();
                            // 构建日志文本（结果未使用）
                            String message = "all on one " + event.stage.getStageName();
                        } catch (Throwable e) {
                            stageState.status = StageStatus.FAILED;
                        }
                        break;

                    case EXEC_ON_MAIN:
                        // 在主线程上执行

                        CoroutineScope scope = dispatchers.get(DispatchMode.EXEC_ON_MAIN);
                        // Without a main scope, the plugin does not run for this event.
                        if (scope != null) {
                            CoroutineLauncher4.launch(
                                    scope,
                                    null,
                                    null,
                                    new ExecuteImmediateContinuation(executor, event, stageState, null),
                                    3
                            );
                        }
                        break;

                    default:
                        // Reached for any DispatchMode constant not handled above; a null mode
                        // fails earlier in the switch with NullPointerException.
                        throw new NoWhenBranchException();
                }
            }
        }
    }

    public void tryStartWaitingStages() {
        for (Map.Entry<AssemHost<? extends  ViewModelPlugin>, StageState> entry : stageStates.entrySet()) {
            AssemHost<? extends ViewModelPlugin> host = entry.getKey();
            StageState stageState = entry.getValue();
            // Plugins in any other status are left alone.
            if (stageState.status == StageStatus.WAITING_DEPENDENCIES) {
                ViewModelPlugin plugin = plugins.get(host);
                if (plugin != null && areDependenciesReady(host)) {
                    // 开始调度该阶段
                    scheduleStage(host);
                }
            }
        }
    }

    public boolean areDependenciesReady(AssemHost<? extends ViewModelPlugin> host) {
        ViewModelPlugin plugin = plugins.get(host);
        if (plugin == null) {
            return false;
        }

        // 检查当前插件的所有依赖是否都已就绪
        for (Object obj : plugin.getDependencies()) {
            // Example: if A depends on B and B depends on C, A needs both B.ready and B.finished;
            // if B had no dependencies, B.ready alone would do.
            AssemHost<?> depHost = (AssemHost<?>) obj;
            StageState depState = stageStates.get(depHost);
            // A dependency absent from either map blocks readiness instead of being ignored.
            if (depState == null) {
                return false;
            }

            // 获取依赖插件实例，检查依赖插件是否有后续依赖
            ViewModelPlugin depPlugin = plugins.get(depHost);
            if (depPlugin == null) {
                return false;
            }

            // 如果依赖插件有后续依赖，执行两次检测
            if (!depPlugin.getDependencies().isEmpty()) {
                // 第一次检测：ready 状态
                if (!depState.ready) {
                    return false;
                }

                // 第二次检测：finished 状态
                if (!depState.finished) {
                    return false;
                }
            } else {
                // 如果没有后续依赖，只检查 ready
                if (!depState.ready) {
                    return false;
                }
            }
        }
        // Also reached when the dependency set is empty, so dependency-free plugins are always
        // ready.
        return true;
    }

    public void scheduleStage(AssemHost<? extends ViewModelPlugin> host) {
        // 获取对应的 ViewModelPlugin 和 StageState
        ViewModelPlugin plugin = plugins.get(host);
        if (plugin == null) {
            return;  // 如果插件为空，直接退出
        }

        StageState state = stageStates.get(host);
        if (state == null) {
            return;  // 如果状态为空，直接退出
        }

        // 获取默认分发器并启动执行
        CoroutineScope scope = dispatchers.get(defaultDispatchMode);
        // Always uses the EXEC_ON_MAIN scope; if that scope is absent, nothing is launched.
        if (scope != null) {
            CoroutineLauncher4.launch(scope, null, null, new StageRunner(this, state, plugin, host, null), 3);
        }
    }

}
