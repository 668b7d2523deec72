/*
 * Turns search-ad video playback and page events into ad log calls. Each method picks an event
 * definition, either a fixed one from SearchAdEventNames or one built per call through
 * EventDefinition. It then hands that definition to logAd, along with the raw ad and an object
 * wrapping the call's arguments. Constructor arguments pass straight through to AbsLogicHolder.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import kotlin.jvm.internal.AwS27S0001000_16
import kotlin.jvm.internal.AwS2S0001100_16
import kotlin.jvm.internal.AwS2S0102100_16
import kotlin.jvm.internal.AwS30S0102000_16

class SearchAdLogSender(vararg args: Any) : AbsLogicHolder(*args), AdPageLogger {

    /**
     * This array has zero length, and getInternalLogics returns this same instance on every call.
     */
    val logics = arrayOf<Logic<*>>()

    /**
     * The seven video callbacks share one shape. Each passes the same five arguments into
     * AwS2S0102100_16 and differs only by event name and trailing integer. Note that isMute is an
     * Int, not a Boolean.
     */
    override fun logVideoBreak(
        ad: AwemeRawAd,
        duration: Long,
        totalPlay: Int,
        isMute: Int,
        aweme: Aweme?
    ) {
        logAd(SearchAdEventNames.videoBreak, ad, AwS2S0102100_16(aweme, duration, totalPlay, isMute, 6))
    }

    override fun logVideoOver(
        ad: AwemeRawAd,
        duration: Long,
        totalPlay: Int,
        isMute: Int,
        aweme: Aweme?
    ) {
        logAd(SearchAdEventNames.videoOver, ad, AwS2S0102100_16(aweme, duration, totalPlay, isMute, 5))
    }

    override fun logVideoPause(
        ad: AwemeRawAd,
        duration: Long,
        totalPlay: Int,
        isMute: Int,
        aweme: Aweme?
    ) {
        logAd(SearchAdEventNames.videoPause, ad, AwS2S0102100_16(aweme, duration, totalPlay, isMute, 0))
    }

    override fun logVideoProgress(
        ad: AwemeRawAd,
        duration: Long,
        totalPlay: Int,
        isMute: Int,
        aweme: Aweme?
    ) {
        logAd(SearchAdEventNames.videoProgress, ad, AwS2S0102100_16(aweme, duration, totalPlay, isMute, 2))
    }

    override fun logVideoReplay(
        ad: AwemeRawAd,
        duration: Long,
        totalPlay: Int,
        isMute: Int,
        aweme: Aweme?
    ) {
        logAd(SearchAdEventNames.videoReplay, ad, AwS2S0102100_16(aweme, duration, totalPlay, isMute, 4))
    }

    override fun logVideoStart(
        ad: AwemeRawAd,
        duration: Long,
        totalPlay: Int,
        isMute: Int,
        aweme: Aweme?
    ) {
        logAd(SearchAdEventNames.videoStart, ad, AwS2S0102100_16(aweme, duration, totalPlay, isMute, 1))
    }

    override fun logVideoLoop(
        ad: AwemeRawAd,
        duration: Long,
        totalPlay: Int,
        isMute: Int,
        aweme: Aweme?
    ) {
        logAd(SearchAdEventNames.videoLoop, ad, AwS2S0102100_16(aweme, duration, totalPlay, isMute, 3))
    }

    /**
     * Unlike the other video callbacks, duration here is an Int and there is no mute flag, so a
     * different argument holder, AwS30S0102000_16, is used.
     */
    override fun logVideoTimeline(ad: AwemeRawAd, duration: Int, totalPlay: Int, aweme: Aweme?) {
        logAd(SearchAdEventNames.videoTimeline, ad, AwS30S0102000_16(duration, totalPlay, aweme, 6))
    }

    /**
     * The event is not a fixed constant. It is built on each call from value and valueType under
     * the user_click name and carries the enter_from parameter, while buttonType travels
     * separately in the argument holder.
     */
    fun logUserClick(ad: AwemeRawAd, value: String, valueType: String, buttonType: Int) {
        logAd(
            EventDefinition.buildEventWithExtra(
                value, "user_click", valueType,
                SearchAdEventNames.combine(PlayEventParams.enterFrom)
            ),
            ad, AwS27S0001000_16(buttonType, 43)
        )
    }

    /**
     * Quit and leave differ only in event name and trailing integer (5 versus 4). Both declare the
     * duration and total_play parameters for the values passed in.
     */
    fun logPageQuit(ad: AwemeRawAd, tag: String, duration: Long, totalPlay: Int) {
        logAd(
            EventDefinition.buildEvent(
                tag, "page_quit",
                SearchAdEventNames.combine(PlayEventParams.duration, PlayEventParams.totalPlay)
            ),
            ad, AwS2S0001100_16(duration, totalPlay, 5)
        )
    }

    fun logPageLeave(ad: AwemeRawAd, tag: String, duration: Long, totalPlay: Int) {
        logAd(
            EventDefinition.buildEvent(
                tag, "page_leave",
                SearchAdEventNames.combine(PlayEventParams.duration, PlayEventParams.totalPlay)
            ),
            ad, AwS2S0001100_16(duration, totalPlay, 4)
        )
    }

    override fun getInternalLogics(): Array<out Logic<*>> {
        return logics
    }
}
