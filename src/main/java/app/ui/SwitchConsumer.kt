/*
 * Acts on a value according to tag. Tags 0 and 1 set up a LiveController3 with a camera-name
 * object built from the captured ShortVideoContext or SocialRecordScene. Tag 2 wraps the value in
 * a SUCCESS FetchResult7 and stores it in the captured MutableLiveData.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene
import kotlin.jvm.internal.AwS531S0100000_4
import kotlin.jvm.internal.AwS548S0100000_21

open class SwitchConsumer(
    @JvmField var capture: Any?,
    @JvmField val tag: Int,
) : ValueAcceptor {
    override fun accept(value: Any?) {
        when (tag) {
            0 -> (value as LiveController3).run {
                getCameraName = AwS531S0100000_4(capture as ShortVideoContext, 31)
                // Only tag 0 sets enabled, copied from the shared lazy holder's current value.
                enabled = LazyStringHolder2.lazyString.value as Boolean?
            }

            1 -> (value as LiveController3).run {
                getCameraName = AwS548S0100000_21(capture as SocialRecordScene, 953)
            }

            2 -> {
                // Assigning MutableLiveData.value must happen on the main thread, so this tag has
                // to be accepted there.
                val state = FetchState4.SUCCESS
                (capture as MutableLiveData<Any?>).value =
                    FetchResult7.create(state, value)
            }

            else -> return
        }
    }
}
