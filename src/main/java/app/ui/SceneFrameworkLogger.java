/*
 * Sends each scene framework message to standard output and to ALog under the SAFActivity tag.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;

public final class SceneFrameworkLogger implements SceneLogger {
    @Override
    public final void log(String str) {
        // For example, the message boot becomes V Scene Framework: boot for ALog, and gets
        // SAFActivity prepended on stdout.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("V");
        sb.append(' ');
        sb.append("Scene Framework");
        sb.append(": ");
        sb.append(str);
        String sb2 = StringBuilderUtils.buildString(sb);
        StringBuilder sb3 = StringBuilderUtils.newBuilder();
        sb3.append("SAFActivity ");
        sb3.append(sb2);
        System.out.println(StringBuilderUtils.buildString(sb3));
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE("SAFActivity", sb2);
    }
}
