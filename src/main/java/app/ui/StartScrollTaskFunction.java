/*
 * Kotlin function reference, bound to a ScrollController, that applies scroll-time optimizations
 * when a scroll task starts, provided the opt level is positive. Each of the seven steps runs when
 * its ConfigFlags3 flag or matching map Boolean is on, and each is gated by a controller
 * timestamp. The JIT, log and GC steps re-run only after 1, 3 and 3 seconds. The frame and
 * main-thread steps run only while their stamp is zero, and the CPU and GPU boosts run at most
 * every 2 seconds. EndScrollTaskFunction zeroes these stamps to re-arm them.
 */
package app.ui;

import android.os.Process;

import com.bytedance.common.jato.JatoXL;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartScrollTaskFunction extends FunctionReferenceBase implements Function1 {
    public StartScrollTaskFunction(ScrollController scrollController) {
        super(1, scrollController, ScrollController.class, "startScrollTask", "startScrollTask(Ljava/util/Map;)V", 0);
    }

    @Override
    public final Object invoke(Object object) {
        Map map = (Map) object;
        ScrollController scrollController = (ScrollController) this.receiver;
        scrollController.getClass();
        if (ConfigFlags3.getOptLevel() > 0) {
            Object jitObj = map.get("isOptJit");
            boolean jitFlag = false;
            boolean optJit = false;
            // The assignment sits inside the condition, so a true value sets the switch, while
            // false or any non-Boolean leaves it false.
            if ((jitObj instanceof Boolean) && (jitFlag = ((Boolean) jitObj).booleanValue())) {
                optJit = jitFlag;
            }
            Object logObj = map.get("isOptLog");
            boolean logFlag = false;
            boolean optLog = false;
            if ((logObj instanceof Boolean) && (logFlag = ((Boolean) logObj).booleanValue())) {
                optLog = logFlag;
            }
            Object gcObj = map.get("isOptGC");
            boolean gcFlag = false;
            boolean optGc = false;
            if ((gcObj instanceof Boolean) && (gcFlag = ((Boolean) gcObj).booleanValue())) {
                optGc = gcFlag;
            }
            Object doFrameObj = map.get("isOptDoFrame");
            boolean doFrameFlag = false;
            boolean optDoFrame = false;
            if ((doFrameObj instanceof Boolean) && (doFrameFlag = ((Boolean) doFrameObj).booleanValue())) {
                optDoFrame = doFrameFlag;
            }
            Object mainThreadObj = map.get("isOptMainThread");
            boolean mainThreadFlag = false;
            boolean optMainThread = false;
            if ((mainThreadObj instanceof Boolean) && (mainThreadFlag = ((Boolean) mainThreadObj).booleanValue())) {
                optMainThread = mainThreadFlag;
            }
            Object cpuObj = map.get("isOptCPU");
            boolean cpuFlag = false;
            boolean optCpu = false;
            if ((cpuObj instanceof Boolean) && (cpuFlag = ((Boolean) cpuObj).booleanValue())) {
                optCpu = cpuFlag;
            }
            Object gpuObj = map.get("isOptGPU");
            boolean gpuFlag = false;
            boolean optGpu = false;
            if ((gpuObj instanceof Boolean) && (gpuFlag = ((Boolean) gpuObj).booleanValue())) {
                optGpu = gpuFlag;
            }
            // A single clock read serves every gate below, so all stamps written in one call are
            // equal.
            long currentTimeMillis = System.currentTimeMillis();
            // Example: with a JIT stamp of 10000, a time of 10800 gives 800, which is not over
            // 1000, so nothing runs; at 11001 the step runs and the stamp becomes 11001. A zeroed
            // stamp always passes.
            if (((Boolean) ConfigFlags3.jitEnabled.getValue() || optJit) && currentTimeMillis - scrollController.jitTime.getValue() > 1000) {
                scrollController.jitTime.setValue(currentTimeMillis);
                int i = OptimizerHelper.blackDenseRegionValue;
            }
            if (((Boolean) ConfigFlags3.logEnabled.getValue() || optLog) && currentTimeMillis - scrollController.logTime.getValue() > 3000) {
                scrollController.logTime.setValue(currentTimeMillis);
                OptimizerHelper.acquirePerfLock(3000L, true);
            }
            if (((Boolean) ConfigFlags3.gcEnabled.getValue() || optGc) && currentTimeMillis - scrollController.gcTime.getValue() > 3000) {
                scrollController.gcTime.setValue(currentTimeMillis);
                OptimizerHelper.scheduleWarmupTasks(3000L);
            }
            // Runs once per scroll: the stamp stays nonzero until the end function zeroes it, so
            // repeated start calls do not schedule the task twice.
            if (((Boolean) ConfigFlags3.doFrameEnabled.getValue() || optDoFrame) && scrollController.doFrameTime.getValue() == 0) {
                scrollController.doFrameTime.setValue(currentTimeMillis);
                FrameScheduler.INSTANCE.scheduleTask("dm_resource_common_list", new Threshold(16L, 30L));
            }
            if (((Boolean) ConfigFlags3.mainThreadEnabled.getValue() || optMainThread) && scrollController.mainThreadTime.getValue() == 0) {
                scrollController.mainThreadTime.setValue(currentTimeMillis);
                // Raises the calling thread's priority to -20 and boosts the render thread; the
                // end function resets both for the same tid.
                JatoXL.setPriority(Process.myTid(), -20);
                JatoXL.boostRenderThread(ApplicationProvider.getApplication(), -20);
            }
            // Operator precedence groups this as (flag and not paused) or the map switch. So
            // pausing blocks only the global flag, while isOptCPU true still boosts, throttled to
            // once per 2000 ms.
            if ((((Boolean) ConfigFlags3.cpuEnabled.getValue()).booleanValue() && !scrollController.paused.get() || optCpu) && currentTimeMillis - scrollController.cpuTime.getValue() > 2000) {
                scrollController.cpuTime.setValue(currentTimeMillis);
                JatoXL.tryCpuBoost(2000L);
            }
            // Same grouping as the CPU gate, using its own gpuTime stamp.
            if (((Boolean) ConfigFlags3.gpuEnabled.getValue() && !scrollController.paused.get() || optGpu) && currentTimeMillis - scrollController.gpuTime.getValue() > 2000) {
                scrollController.gpuTime.setValue(currentTimeMillis);
                JatoXL.tryGpuBoost(2000L);
            }
        }
        return Unit.INSTANCE;
    }
}
