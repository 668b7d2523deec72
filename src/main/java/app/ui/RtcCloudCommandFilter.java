/*
 * Gates RTC cloud commands for the RTC library. isValid allows them only when the app is not in
 * child mode, consent is given, ActivityProvider.isLoggingDisabled is false and
 * NameSanitizer.isTtpEnvironment() is false. The checks run in that order, and the first one to
 * fail logs a warning under pns_rtc_log and returns false.
 */
package app.ui;

import com.ss.bytertc.base.data.IRTCPnsInterface;

import java.util.ArrayList;

public final class RtcCloudCommandFilter implements IRTCPnsInterface {
    @Override // com.ss.bytertc.base.data.IRTCPnsInterface
    public final boolean isValid() {
        if (FollowStateChecker.isChildMode()) {
            int level = MonitorThreadPoolProvider.verifyIpException;
            Logger3.warn("pns_rtc_log", "rtc cloudcommand deny, app in cild mode");
            return false;
        }
        if (!AsyncGate.isConsentGiven()) {
            int level = MonitorThreadPoolProvider.verifyIpException;
            Logger3.warn("pns_rtc_log", "rtc cloudcommand deny, app is not consent");
            return false;
        }
        if (ActivityProvider.isLoggingDisabled) {
            int level = MonitorThreadPoolProvider.verifyIpException;
            Logger3.warn("pns_rtc_log", "rtc cloudcommand deny, app in background");
            return false;
        }
        if (NameSanitizer.isTtpEnvironment()) {
            int level = MonitorThreadPoolProvider.verifyIpException;
            Logger3.warn("pns_rtc_log", "rtc cloudcommand deny, current env is ttp");
            return false;
        }
        return true;
    }

    @Override // com.ss.bytertc.base.data.IRTCPnsInterface
    public final ArrayList<String> processFiles(ArrayList<String> arrayList) {
        // File lists pass through unchanged.
        return arrayList;
    }
}
