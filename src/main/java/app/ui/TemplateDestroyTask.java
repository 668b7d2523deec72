/*
 * Tears down a native template render in steps. If both native pointers are nonzero, it asks the
 * lifecycle to terminate. On success it destroys the native object and zeroes the pointers.
 * Otherwise it reposts itself on the main-thread executor after a 1 ms delay. It then notifies and
 * detaches the facade's view client and drops the facade.
 */
package app.ui;

import com.zenlafen.tasm.LynxTemplateRender;
import com.zenlafen.tasm.LynxViewClient;
import com.zenlafen.tasm.NativeFacade;

public final class TemplateDestroyTask implements Runnable {
    public long nativePtr;
    public long lifecyclePtr;
    public NativeFacade nativeFacade;
    public LynxTemplateRender render;

    public TemplateDestroyTask(long nativePtr, long lifecyclePtr, LynxTemplateRender lynxTemplateRender, NativeFacade NativeFacade) {
        this.nativePtr = nativePtr;
        this.lifecyclePtr = lifecyclePtr;
        this.nativeFacade = NativeFacade;
        // The render is kept only when both pointers are nonzero, matching the condition under
        // which run does native work.
        this.render = (lifecyclePtr == 0 || nativePtr == 0) ? null : lynxTemplateRender;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LynxTemplateRender$DestroyTask@72cf.run");
        try {
            if (!(this.lifecyclePtr == 0 || this.nativePtr == 0)) {
                // A false result means the lifecycle refused to terminate. Its pointers stay set,
                // so the reposted run tries again.
                if (!LynxTemplateRender.nativeLifecycleTryTerminate(this.lifecyclePtr)) {
                    // Lifecycle not yet terminable; retry later
                    ThreadUtils.postDelayed(1L, MainThreadExecutor.get(), this);
                } else {
                    LynxTemplateRender.nativeDestroy(this.nativePtr);
                    // Zeroing both pointers makes any later run skip the native block, so
                    // nativeDestroy is never called twice on the same pointer.
                    this.nativePtr = 0;
                    this.lifecyclePtr = 0;
                }
            }
            // The facade cleanup runs even when a retry was just posted. Because nativeFacade is
            // nulled here, the reposted run skips this part.
            NativeFacade NativeFacade = this.nativeFacade;
            if (NativeFacade != null) {
                LynxViewClient lynxViewClient = NativeFacade.LIZIZ;
                if (lynxViewClient != null) {
                    lynxViewClient.LJIIIIZZ();
                    NativeFacade.LIZIZ = null;
                }
                this.nativeFacade = null;
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("LynxTemplateRender$DestroyTask@72cf.run");
    }
}
