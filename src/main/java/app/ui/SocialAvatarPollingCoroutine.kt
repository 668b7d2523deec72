/*
 * Polls the server for social avatar entrance data in an endless loop. The data source's polling
 * interval sets the spacing between fetches. On a run that is not the first, with a fetch already
 * recorded, it first waits out whatever remains of the interval. It then fetches and waits one
 * full interval after each fetch. Any exception, including cancellation during a delay, is logged
 * and ends the polling.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.profile.business.ur.socialavatar.datacenter.SocialAvatarEntranceDynamicDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SocialAvatarPollingCoroutine(
    private val scope: CoroutineScope,
    private val isFirstTime: Boolean,
) {

        /**
         * 1. 非首次轮询时，先check本地lastFetchTime和pollingInterval设定
         * 2. 如果当前已经超过了最后一次轮询的interval，则立即拉取，否则会delay到interval的时间
         * 3. 每次拉取之后wait一个interval
         */
        suspend fun invokeSuspend() {
            // Local copy, so only the first fetch of a first-time run passes isPollingScene as
            // true.
            var firstTime = isFirstTime
            try {
                // When lastFetchTime is -1, the catch-up wait is skipped and the first fetch
                // happens at once.
                if (!isFirstTime && SocialAvatarEntranceDynamicDataSource.lastFetchTime != -1L) {
                    val timeDiff = SystemClock.elapsedRealtime() - SocialAvatarEntranceDynamicDataSource.lastFetchTime
                    SocialAvatarEntranceDynamicDataSource.instance.logger.log("DynamicEntranceSetting", "SocialAvatarEntranceDynamicDataSource launchPollingJob " +
                            "isFirstTime = $isFirstTime, need to wait for extra ${(SocialAvatarEntranceDynamicDataSource.pollingInterval - timeDiff)}")
                    val pollingInterval = SocialAvatarEntranceDynamicDataSource.pollingInterval
                    //距离上次轮询时间不够时，delay剩余的时间
                    if (timeDiff < pollingInterval) {
                        // Example: with an interval of 60000 ms and a last fetch 45000 ms ago, it
                        // waits 15000 ms. After 70000 ms it does not wait.
                        delay(pollingInterval - timeDiff)
                    }
                }
            }catch (e:Exception){
                // Returning here skips the polling loop, so no fetch happens in this run.
                SocialAvatarEntranceDynamicDataSource.instance.logger.log("DynamicEntranceSetting", "SocialAvatarEntranceDynamicDataSource launchPollingJob get exception as ${e}")
                return
            }
            try {
                while (true) {
                    val source = SocialAvatarEntranceDynamicDataSource.instance
                    source.logger.log("DynamicEntranceSetting","SocialAvatarEntranceDynamicDataSource launchPollingJob in scope ${scope.hashCode()}, polling interval is ${SocialAvatarEntranceDynamicDataSource.pollingInterval}, curUserId is ${(AccountProxy.userService() as IAccountUserService).curUserId}")
                    source.fetchFromServer(isPollingScene = firstTime)
                    delay(SocialAvatarEntranceDynamicDataSource.pollingInterval)
                    // Cleared after the first delay, so every later fetch passes false.
                    firstTime = false
                }
            }catch (e:Exception){
                // This is the only way out of the loop, typically on cancellation of the scope.
                SocialAvatarEntranceDynamicDataSource.instance.logger.log("DynamicEntranceSetting", "SocialAvatarEntranceDynamicDataSource launchPollingJob get exception as ${e}")
                return
            }
        }


}
