/*
 * Reports whether the current user's last stored publish time falls within today in local time,
 * with the key rebuilt from the current user id on each call.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.Calendar

object SharedPrefsHolder {
    val kevaLazy: Keva by lazy {
        Keva.getRepo("publish_record")
    }

    /**
     * 判断用户今天是否已发布作品
     */
    fun isPublishedToday(): Boolean {
        val keva = kevaLazy
        val key = "key_last_publish_time_${ServiceManager.get().getService(IAccountService::class.java).userService().curUserId}"
        // A missing key reads as 0, which never falls inside today.
        val lastPublishTime = keva.getLong(key, 0L)
        
        // 获取当前日期的开始和结束时间
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val todayStart = calendar.time.time
        
        val endCalendar = Calendar.getInstance()
        endCalendar.set(Calendar.HOUR_OF_DAY, 23)
        endCalendar.set(Calendar.MINUTE, 59)
        endCalendar.set(Calendar.SECOND, 59)
        endCalendar.set(Calendar.MILLISECOND, 999)
        val todayEnd = endCalendar.time.time
        
        // Both comparisons are strict, so a time exactly at 00:00:00.000 or 23:59:59.999 counts as
        // not today.
        return lastPublishTime > todayStart && lastPublishTime < todayEnd
    }
}
