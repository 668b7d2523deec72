/*
 * Runnable that takes one reused assem and a target key and finds the pending lazy-load entry
 * stored under that key with the assem's supervisor. It removes the entry and loads its assems. To
 * get there it resolves the host activity, takes that activity's Assembler and asks it for the
 * supervisor. A factory entry that tryLoadAssem loads directly ends the work. Otherwise the
 * entry's hosts are marked active and a LazyLoadDispatchTask is posted to apply them. The optional
 * callback runs when there is nothing to load, or later from that posted task.
 */
package app.ui;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.reused.ReusedAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SafeLazyLoadTrigger implements Runnable {
    public final Function0<Unit> $callback;
    public final ReusedAssem $this_safeTriggerAssemLazyLoadWithCallback;
    public final Object $target;
    public final long $timestamp;

    public SafeLazyLoadTrigger(ReusedAssem reusedAssem, Object obj, long j, Function0 function0) {
        this.$this_safeTriggerAssemLazyLoadWithCallback = reusedAssem;
        this.$target = obj;
        this.$timestamp = j;
        this.$callback = function0;
    }

    public final void triggerLazyLoad() {
        AssemHost current = this.$this_safeTriggerAssemLazyLoadWithCallback;
        Object obj = this.$target;
        // Trace output is gated by loggingEnabled. Any Throwable from formatting or logging is
        // swallowed, so diagnostics cannot abort the trigger.
        if (ExecutorProvider2.loggingEnabled) {
            try {
                ErrorLogger3 logger = ExecutorProvider2.logger;
                if (logger != null) {
                    StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                    newBuilder.append("safeTriggerAssemLazyLoad in ");
                    newBuilder.append(current);
                    newBuilder.append(",  target: ");
                    newBuilder.append(obj);
                    newBuilder.append(", ");
                    newBuilder.append(current.getLifecycle().getCurrentState());
                    String message = StringBuilderUtils.build(newBuilder);
                    int logLevel = AssemLogConfig.level;
                    logger.log("AssemList", message);
                }
            } catch (Throwable unused) {
            }
        }
        // A destroyed owner ends the run early, and the callback is not invoked on this path.
        if (LifecycleUtil.isDestroyed(this.$this_safeTriggerAssemLazyLoadWithCallback.getLifecycle())) {
            Object obj2 = this.$target;
            if (ExecutorProvider2.loggingEnabled) {
                try {
                    ErrorLogger3 logger2 = ExecutorProvider2.logger;
                    if (logger2 != null) {
                        StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
                        newBuilder2.append("safeTriggerAssemLazyLoad return because lifecycle destroyed. target: ");
                        newBuilder2.append(obj2);
                        String message2 = StringBuilderUtils.build(newBuilder2);
                        int logLevel2 = AssemLogConfig.level;
                        logger2.log("AssemList", message2);
                    }
                } catch (Throwable unused2) {
                }
            }
            return;
        }
        AssemHost owner = this.$this_safeTriggerAssemLazyLoadWithCallback;
        HostActivity hostActivity;
        // The host context is used directly when it is a HostActivity. Otherwise the activity is
        // searched through FragmentUtils2, and a missing one raises IllegalArgumentException,
        // which then reaches run's filter.
        if (owner.getHostContext() instanceof HostActivity) {
            hostActivity = (HostActivity) owner.getHostContext();
        } else {
            hostActivity = FragmentUtils2.findHostActivity(owner);
            if (hostActivity == null) {
                "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
        }
        Assembler assembler = ViewModelRegistry2.get(hostActivity);
        ReusedAssem reusedAssem = this.$this_safeTriggerAssemLazyLoadWithCallback;
        Object obj3 = this.$target;
        long timestamp = this.$timestamp;
        Function0<Unit> function0 = this.$callback;
        // If the assem has no supervisor, only the callback runs.
        AssemSupervisor supervisor = assembler.findSupervisor(reusedAssem);
        if (supervisor == null) {
            if (function0 != null) {
                function0.invoke();
            }
        } else if (!supervisor.pendingLazyTargets.containsKey(obj3)) {
            if (function0 != null) {
                function0.invoke();
                return;
            }
        } else {
            // A key mapped to null yields null here, which goes to the callback branch below.
            LazyLoadTarget lazyLoadTarget = supervisor.pendingLazyTargets.remove(obj3);
            if (lazyLoadTarget != null) {
                // Only factory entries try the direct path. When tryLoadAssem reports true, the
                // run ends here without the callback or a dispatch task.
                if ((lazyLoadTarget instanceof BaseReusedAssemFactory) && LazyLoadTrigger.tryLoadAssem(reusedAssem, (BaseReusedAssemFactory) lazyLoadTarget, assembler, supervisor)) {
                    return;
                }
                // Other entries, and factories that tryLoadAssem declined, collect their hosts
                // from the supervisor's registered processors.
                List<AssemHost> collectAssems = lazyLoadTarget.collectAssems(supervisor.processorRegistry.processors);
                for (AssemHost assemHost : collectAssems) {
                    // Each host is flagged active right away on this thread, before the posted
                    // task applies it.
                    assemHost.active = true;
                    StringBuilder newBuilder3;
                    // Per-host logging applies only to classes in lazyLoadTypes and is not gated
                    // by loggingEnabled. Failures while logging are swallowed.
                    if (ListUtils17.contains(ExecutorProvider2.lazyLoadTypes, Reflection.getOrCreateKotlinClass(assemHost.getClass()))) {
                        try {
                            ErrorLogger3 logger4 = ExecutorProvider2.logger;
                            if (logger4 != null) {
                                newBuilder3 = StringBuilderUtils.newBuilder();
                                newBuilder3.append("checkAndTriggerLazyLoad from ");
                                newBuilder3.append(reusedAssem);
                                newBuilder3.append(", assem: ");
                                newBuilder3.append(assemHost);
                                newBuilder3.append(", proxy: ");
                                newBuilder3.append(reusedAssem.itemHolder);
                                newBuilder3.append(", item: ");
                                ItemHolder5 itemHolder = reusedAssem.itemHolder;
                                newBuilder3.append(itemHolder != null ? itemHolder.item : null);
                                String message3 = StringBuilderUtils.build(newBuilder3);
                                int logLevel3 = AssemLogConfig.level;
                                logger4.log("AssemList", message3);
                            }
                        } catch (Throwable unused4) {
                        }
                    }
                }
                // Applying is deferred to the posted task, which uses the same list and stored
                // timestamp and runs the callback last.
                FragmentUtils2.post(new LazyLoadDispatchTask(collectAssems, supervisor, lazyLoadTarget, reusedAssem, timestamp, function0));
                return;
            }
            // Reached when the removed entry was null.
            if (function0 != null) {
                function0.invoke();
                return;
            }
        }
    }

    // Only failures the filter marks as ignorable are swallowed; all others are rethrown.
    @Override
    public final void run() {
        // The end call below is reached after normal completion or after a failure the filter
        // swallows.
        TraceLogger.begin("ReusedAssembleExtKt@401b.safeTriggerAssemLazyLoadWithCallback$runnable$1");
        try {
            triggerLazyLoad();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ReusedAssembleExtKt@401b.safeTriggerAssemLazyLoadWithCallback$runnable$1");
    }
}
