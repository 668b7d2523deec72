/*
 * Builds a team-rank row's description and sets it on the holder's text view, using one of three
 * templates: club name with a positive count, no club name, or club name with a count that is not
 * positive. Drawables load in parallel on the IO dispatcher while text tokens are filled. They are
 * then awaited and set as image spans over their placeholder tokens.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.bytedance.android.livesdk.livesetting.rank.LiveRankingGeckoDrawableLoadingSetting
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class TeamRankDescriptionCoroutine(
    private val extra: RankListV2Response.TeamRankExtra,
    private val holder: RankItemViewHolder,
) {
    suspend fun CoroutineScope.invokeSuspend() {
        TraceLogger.begin(
            "RankListItemViewBinder\$RankListItemViewHolder@d411.loadUserDescriptionImageAsync\$1",
        )
        val spannableBuilder = SpannableStringBuilder()
        // Lowercasing with the root locale keeps the result independent of the device locale's
        // case rules.
        val formattedContributorNum =
            CountDisplayUtil.formatCount(extra.contributorNum)
                .lowercase(Locale.ROOT)
        // Example: a club name with contributorNum 0 fails both tests and goes to the club-icon
        // template in the final else.
        if (extra.clubName == "" || extra.contributorNum > 0L) {
            if (extra.clubName != "") {
                val dispatcher = CoroutineDispatchers.ioDispatcher
                // Both downloads start before the text is built, so they overlap with the string
                // work. Each is awaited only where its span is set.
                val iconDeferred = async(dispatcher) { HeartIconDownloadTask() }
                val dividerDeferred =
                    async(dispatcher) { DividerDownloadTask() }
                // The plural form is picked by the count truncated to Int. The code then searches
                // the result for the {0:image}, {1:string}, {2:image} and {3:string} tokens.
                spannableBuilder.append(
                    DisplayUtils3.getQuantityString2(
                        R.plurals.xz,
                        extra.contributorNum.toInt(),
                    ),
                )
                if (DisplayUtils3.isRtl()) {
                    // In RTL layouts, bracket the image placeholders with right-to-left marks
                    spannableBuilder.insert(
                        spannableBuilder.indexOf("{0:image}"),
                        "\u200f",
                    )
                    // Adding 9, the length of "{2:image}", puts the mark just after that token.
                    // This lookup runs after the first insert, so it sees the shifted text.
                    spannableBuilder.insert(
                        spannableBuilder.indexOf("{2:image}") + 9,
                        "\u200f",
                    )
                }
                // The 10 is the length of a "{n:string}" token. Tokens are searched again after
                // each edit because earlier edits move later offsets.
                val stringIndex: Int = spannableBuilder.indexOf("{1:string}")
                spannableBuilder.replace(stringIndex, stringIndex + 10, extra.clubName)
                val stringIndex2: Int = spannableBuilder.indexOf("{3:string}")
                spannableBuilder.replace(
                    stringIndex2,
                    stringIndex2 + 10,
                    formattedContributorNum,
                )
                // The heart index is read only after all string replacements, so it points into
                // the final text. The span then covers exactly the 9-character token.
                val heartDrawable: Drawable? = iconDeferred.await()
                val heartIndex: Int = spannableBuilder.indexOf("{0:image}")
                if (heartDrawable != null) {
                    // The heart is sized to 11 dp square before being wrapped in the span.
                    heartDrawable.setBounds(
                        0,
                        0,
                        DisplayUtils3.dpToPx(11.0f).toInt(),
                        DisplayUtils3.dpToPx(11.0f).toInt(),
                    )
                    val imageSpan = DrawableSpan3(heartDrawable)
                    // A failing setSpan is swallowed, which leaves the plain token text in place.
                    try {
                        spannableBuilder.setSpan(
                            imageSpan,
                            heartIndex,
                            heartIndex + 9,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    } catch (ignored: Throwable) {
                    }
                } else if (LiveRankingGeckoDrawableLoadingSetting.getValue().handleNullDrawableOpt) {
                    // The token is removed only when the ranking setting enables it. Otherwise the
                    // literal token stays visible.
                    spannableBuilder.replace(heartIndex, heartIndex + 9, "")
                }
                val dividerDrawable: Drawable? = dividerDeferred.await()
                // The divider index is read after the heart step, because removing the heart token
                // shifts this offset by 9.
                val dividerIndex: Int = spannableBuilder.indexOf("{2:image}")
                if (dividerDrawable != null) {
                    // The divider is 1 dp wide and 9 dp tall.
                    dividerDrawable.setBounds(
                        0,
                        0,
                        DisplayUtils3.dpToPx(1.0f).toInt(),
                        DisplayUtils3.dpToPx(9.0f).toInt(),
                    )
                    val imageSpan = DrawableSpan3(dividerDrawable)
                    try {
                        spannableBuilder.setSpan(
                            imageSpan,
                            dividerIndex,
                            dividerIndex + 9,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    } catch (ignored: Throwable) {
                    }
                } else if (LiveRankingGeckoDrawableLoadingSetting.getValue().handleNullDrawableOpt) {
                    spannableBuilder.replace(dividerIndex, dividerIndex + 9, "")
                }
            } else {
                // Without a club name, only the count placeholder is filled and no drawables are
                // loaded.
                spannableBuilder.append(
                    DisplayUtils3.getQuantityString2(
                        R.plurals.y0,
                        extra.contributorNum.toInt(),
                    ),
                )
                val stringIndex3: Int = spannableBuilder.indexOf("{0:string}")
                spannableBuilder.replace(
                    stringIndex3,
                    stringIndex3 + 10,
                    formattedContributorNum,
                )
            }
        } else {
            // With a club name but no positive count, only the club icon is downloaded, and a
            // fixed string is used instead of a plural.
            val clubDeferred =
                async(CoroutineDispatchers.ioDispatcher) { ClubDrawableLoader() }
            spannableBuilder.append(DisplayUtils3.getStringResource(R.string.xri))
            val stringIndex4: Int = spannableBuilder.indexOf("{1:string}")
            spannableBuilder.replace(stringIndex4, stringIndex4 + 10, extra.clubName)
            // The icon is awaited after the club name is inserted, so its index reflects the final
            // text.
            val clubDrawable: Drawable? = clubDeferred.await()
            val clubImageIndex: Int = spannableBuilder.indexOf("{0:image}")
            if (clubDrawable != null) {
                clubDrawable.setBounds(
                    0,
                    0,
                    DisplayUtils3.dpToPx(11.0f).toInt(),
                    DisplayUtils3.dpToPx(11.0f).toInt(),
                )
                val imageSpan = DrawableSpan3(clubDrawable)
                try {
                    spannableBuilder.setSpan(
                        imageSpan,
                        clubImageIndex,
                        clubImageIndex + 9,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                } catch (ignored: Throwable) {
                }
            } else if (LiveRankingGeckoDrawableLoadingSetting.getValue().handleNullDrawableOpt) {
                spannableBuilder.replace(clubImageIndex, clubImageIndex + 9, "")
            }
        }
        // The builder is set with its spans once whichever branch ran has finished.
        holder.userDescription.text = spannableBuilder
        TraceLogger.end(
            "RankListItemViewBinder\$RankListItemViewHolder@d411.loadUserDescriptionImageAsync\$1",
        )
    }
}
