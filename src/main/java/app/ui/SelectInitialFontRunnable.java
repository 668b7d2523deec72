/*
 * Runnable that refreshes the assem's font items inside a trace section. Throwables that
 * ExceptionFilter marks as ignorable are swallowed. Others are rethrown, and in that case the
 * trace end call is not reached.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.font.TextSelectFontStyleAssem;

public final class SelectInitialFontRunnable implements Runnable {

    public final TextSelectFontStyleAssem assem;

    @Override
    public final void run() {
        TraceLogger.begin("TextSelectFontStyleAssem@11c7.selectInitialFont$2");
        try {
            this.assem.refreshFontItems();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("TextSelectFontStyleAssem@11c7.selectInitialFont$2");
    }

    public SelectInitialFontRunnable(TextSelectFontStyleAssem assem) {
        this.assem = assem;
    }
}
