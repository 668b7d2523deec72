/*
 * Decides whether a background runnable should be held while sliding, then holds it.
 * shouldBlockRunnable walks the enabled block rules, matching the thread name and tag by substring
 * against white and black lists, and records the matching rule's timeout for that tag.
 * lockRunnable then parks the calling thread on a latch. A normal-priority scroll-end downgrade
 * unit releases the latch, or else the timeout ends the wait. Latches, timeouts and disabled rules
 * live in concurrent maps keyed by strings and shared by all threads.
 */
package app.ui

import com.ss.android.ugc.aweme.runnable.SlideRunnableBlockConfig
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object SlideRunnableController {

    /**
     * One latch per tag plus thread name; removing a latch and counting it down releases its
     * waiting thread.
     */
    private val runnableLocks = ConcurrentHashMap<String, CountDownLatch>()

    /**
     * Timeout in milliseconds per tag, taken from the last matching rule; it stays until a later
     * match overwrites it.
     */
    private val blockTimes = ConcurrentHashMap<String, Long>()

    private val lastRunTimes = ConcurrentHashMap<String, Long>()

    /**
     * Keyed by a rule's hashCode as a string; a true value makes the loop skip that rule.
     */
    private val disabledConfigs = ConcurrentHashMap<String, Boolean>()

    /**
     * Set by SlideControllerInitRunnable when blocking is on.
     */
    var timeProvider: (() -> Long)? = null

    /**
     * 判断是否应该锁定Runnable
     * @param threadName 线程名称
     * @param tag 任务标签
     * @return 是否应该锁定Runnable
     */
    fun shouldBlockRunnable(threadName: String?, tag: String?): Boolean {
        if (!SlideRunnableBlockState.enabled) {
            return false
        }
        if (threadName == null || tag == null) {
            return false
        }
        SlideRunnableBlockState.debugEnabled
        // Rules are tried in list order, and the first rule that matches wins. A rule whose four
        // lists are all empty fits no case and never blocks.
        for (config in SlideRunnableBlockState.blockRuleConfigList) {
            if (!config.enabled) {
                continue
            }
            val disableDuration = disabledConfigs[config.hashCode().toString()]
            if (disableDuration != null && disableDuration) {
                SlideRunnableBlockState.debugEnabled
                continue
            }
            when {
                // 1. 只写线程白名单，不写标签白名单和标签黑名单，在该白名单中则锁定
                config.threadWhitelist.isNotEmpty() && config.tagWhitelist.isEmpty() &&
                        config.tagBlacklist.isEmpty() -> {
                    // If the chosen case's inner test fails, later cases are not tried and the
                    // loop moves on to the next rule.
                    if (matchesAny(threadName, config.threadWhitelist)) {
                        recordBlockTimeout(config, tag)
                        return true
                    }
                }
                // 2. 只写线程黑名单，不写标签白名单和标签黑名单，不在该黑名单中则锁定
                config.threadBlacklist.isNotEmpty() && config.tagWhitelist.isEmpty() &&
                        config.tagBlacklist.isEmpty() -> {
                    if (!matchesAny(threadName, config.threadBlacklist)) {
                        recordBlockTimeout(config, tag)
                        return true
                    }
                }
                // 3. 只写标签白名单，不写线程白名单和线程黑名单，在该白名单中则锁定
                config.tagWhitelist.isNotEmpty() && config.threadWhitelist.isEmpty() &&
                        config.threadBlacklist.isEmpty() -> {
                    if (matchesAny(tag, config.tagWhitelist)) {
                        recordBlockTimeout(config, tag)
                        return true
                    }
                }
                // 4. 只写标签黑名单，不写线程白名单和线程黑名单，不在该黑名单中则锁定
                config.tagBlacklist.isNotEmpty() && config.threadWhitelist.isEmpty() &&
                        config.threadBlacklist.isEmpty() -> {
                    if (!matchesAny(tag, config.tagBlacklist)) {
                        recordBlockTimeout(config, tag)
                        return true
                    }
                }
                // 5. 写线程白名单和标签黑名单，在线程白名单中，不在该黑名单中则锁定
                config.threadWhitelist.isNotEmpty() && config.tagBlacklist.isNotEmpty() -> {
                    // A rule with a thread whitelist and a tag blacklist, but no tag whitelist and
                    // no thread blacklist, skips cases 1 to 4 and lands here.
                    if (matchesAny(threadName, config.threadWhitelist) && !matchesAny(tag, config.tagBlacklist)) {
                        recordBlockTimeout(config, tag)
                        return true
                    }
                }
                // 6. 写线程白名单和标签白名单，在任意白名单中则锁定
                config.threadWhitelist.isNotEmpty() && config.tagWhitelist.isNotEmpty() -> {
                    if (matchesAny(threadName, config.threadWhitelist) || matchesAny(tag, config.tagWhitelist)) {
                        recordBlockTimeout(config, tag)
                        return true
                    }
                }
                // 7. 写线程黑名单和标签白名单，不在线程黑名单中或在标签白名单中则锁定
                config.threadBlacklist.isNotEmpty() && config.tagWhitelist.isNotEmpty() -> {
                    if (!matchesAny(threadName, config.threadBlacklist) || matchesAny(tag, config.tagWhitelist)) {
                        recordBlockTimeout(config, tag)
                        return true
                    }
                }
                // 8. 写线程黑名单和标签黑名单，均不在黑名单中则锁定
                config.threadBlacklist.isNotEmpty() && config.tagBlacklist.isNotEmpty() -> {
                    if (!matchesAny(threadName, config.threadBlacklist) && !matchesAny(tag, config.tagBlacklist)) {
                        recordBlockTimeout(config, tag)
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 锁定Runnable
     * @param tag 任务标签
     */
    fun lockRunnable(tag: String) {
        // A queue-size limit of 0 turns the overflow check off.
        if (SlideRunnableBlockState.downgradedQueueSizeLazy.value != 0) {
            // If more latches are held than the limit allows, every held thread is released before
            // this one is added, e.g. limit 5 with 6 latches frees all 6.
            if (runnableLocks.size > SlideRunnableBlockState.downgradedQueueSizeLazy.value) {
                for (i in runnableLocks.keys.toList()) {
                    val countDownLatch = runnableLocks.remove(i)
                    countDownLatch?.countDown()
                }
            } else {
                "Try to suspend, runnableLockMapSize is ${runnableLocks.size}".traceInfo()
            }
        }
        // The key joins the tag and the thread name, so the same tag on two threads gets two
        // latches, and a later entry with the same key replaces the earlier one.
        val lockKey = "$tag${Thread.currentThread().name}"
        val countDownLatch = CountDownLatch(1)
        runnableLocks.put(lockKey, countDownLatch)
        // Queues an async scroll-end unit at normal priority whose action removes this latch and
        // wakes the thread.
        DowngradeTaskConfig().also {
            it.stage = DowngradeScene.SCROLL_END
            it.priority = TaskPriority.NORMAL_PRIORITY.type
            it.async = true
            it.action = {
                runnableLocks.remove(lockKey)?.countDown()
            }
        }.run(DowngradeExecutor::executeDowngradeUnit)

        // The timeout is the tag's recorded rule timeout; when there is none, or it is 0,
        // scrollQueueSizeLazy is used, read as milliseconds.
        val timeout = blockTimes[tag]?.takeIf { it != 0L }
            ?: SlideRunnableBlockState.scrollQueueSizeLazy.value.toLong()
        try {
            countDownLatch.await(timeout, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            // Restores the interrupt flag so callers can still see the interruption.
            Thread.currentThread().interrupt()
        }
    }

    /**
     * 检查字符串是否包含字符串列表中的任意一个字符串
     * @param str 要检查的字符串
     * @param categories 字符串列表
     * @return 是否包含
     */
    private fun matchesAny(str: String, categories: List<String>): Boolean {
        // A plain substring test: thread "io-3" matches the entry "io", and an empty entry matches
        // every string.
        return categories.any { str.contains(it) }
    }

    private fun recordBlockTimeout(config: SlideRunnableBlockConfig, tag: String?) {
        // Only positive timeouts for non-empty tags are stored.
        if (config.blockRuleTimeout > 0 && tag != null && tag.isNotEmpty()) {
            blockTimes[tag] = config.blockRuleTimeout
        }
    }
}
