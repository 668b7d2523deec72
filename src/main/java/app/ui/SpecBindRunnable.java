/*
 * A Runnable that binds the feed assem's spec inside a named trace section. Throwables that
 * ExceptionFilter marks as ignorable are swallowed; all others are rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.mainfragment.MFFeedAssem;

public final class SpecBindRunnable implements Runnable {
    public final MFFeedAssem assem;

    public SpecBindRunnable(MFFeedAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void run() {
        TraceLogger.begin("MFFeedAssem@a8b8.specBindRunnable$2$1");
        try {
            assem.bindSpec();
        } catch (Throwable throwable) {
            // A swallowed throwable still reaches the end call below, so the trace section is
            // closed normally.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("MFFeedAssem@a8b8.specBindRunnable$2$1");
    }
}
