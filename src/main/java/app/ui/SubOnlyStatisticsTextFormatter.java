/*
 * Builds the two texts shown for sub-only live statistics. buildRankSpan picks a title template by
 * titleType, fills it with a fixed label or a floored rank, and colors the inserted part with a
 * themed color. buildStatSummary picks a description by descriptionType, fills it with counts, a
 * percentage or a duration, and returns null when no text applies. In both methods the boolean z
 * chooses between two parallel sets of string resources.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

import webcast.api.sub.GetSubOnlyLiveStatResponse;
import webcast.data.SubOnlyLiveGeneralStat;

public final class SubOnlyStatisticsTextFormatter {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Title types 1 to 4 read a rank from generalStat, while 0 and any other value use the same
     * fixed label; context is used only to resolve the highlight color.
     */
    public static SpannableString buildRankSpan(Context context, GetSubOnlyLiveStatResponse.GetSubOnlyLiveStatData getSubOnlyLiveStatData, boolean z) {
        String stringResource;
        SubOnlyLiveGeneralStat subOnlyLiveGeneralStat;
        SpannableString spannableString;
        String str;
        int start;
        // extra widens the colored range by one character past the inserted text in the rank cases
        // and stays 0 for the fixed label.
        int extra = 0;
        switch (getSubOnlyLiveStatData.titleType) {
            case 0:
                stringResource = DisplayUtils3.getStringResource(R.string.pp0);
                if (z) {
                    str = DisplayUtils3.getStringFormatted(R.string.xof, stringResource);
                } else {
                    str = DisplayUtils3.getStringFormatted(R.string.pp1, stringResource);
                }
                spannableString = new SpannableString(str);
                // The value from a0.LJJIL, given the full text and the inserted part, becomes the
                // span start; a negative value means no span is added.
                start = a0.LJJIL(str, stringResource, 0, false, 6);
                break;
            case 1:
                subOnlyLiveGeneralStat = getSubOnlyLiveStatData.generalStat;
                // The rank is floored and converted to int, so 12.8 becomes "12"; a missing
                // generalStat yields "0".
                stringResource = String.valueOf((int) (float) Math.floor(subOnlyLiveGeneralStat != null ? subOnlyLiveGeneralStat.newSubRank : 0.0F));
                if (z) {
                    str = DisplayUtils3.getStringFormatted(R.string.xnu, stringResource);
                } else {
                    str = DisplayUtils3.getStringFormatted(R.string.pp4, stringResource);
                }
                // The start is found before the SpannableString is built here; the order does not
                // matter because neither step changes str.
                start = a0.LJJIL(str, stringResource, 0, false, 6);
                spannableString = new SpannableString(str);
                extra = 1;
                break;
            case 2:
                subOnlyLiveGeneralStat = getSubOnlyLiveStatData.generalStat;
                stringResource = String.valueOf((int) (float) Math.floor(subOnlyLiveGeneralStat != null ? subOnlyLiveGeneralStat.extendSubRank : 0.0F));
                if (z) {
                    str = DisplayUtils3.getStringFormatted(R.string.xnv, stringResource);
                } else {
                    str = DisplayUtils3.getStringFormatted(R.string.pp5, stringResource);
                }
                start = a0.LJJIL(str, stringResource, 0, false, 6);
                spannableString = new SpannableString(str);
                extra = 1;
                break;
            case 3:
                subOnlyLiveGeneralStat = getSubOnlyLiveStatData.generalStat;
                stringResource = String.valueOf((int) (float) Math.floor(subOnlyLiveGeneralStat != null ? subOnlyLiveGeneralStat.subViewerRank : 0.0F));
                if (z) {
                    str = DisplayUtils3.getStringFormatted(R.string.xnx, stringResource);
                } else {
                    str = DisplayUtils3.getStringFormatted(R.string.pp7, stringResource);
                }
                start = a0.LJJIL(str, stringResource, 0, false, 6);
                spannableString = new SpannableString(str);
                extra = 1;
                break;
            case 4:
                subOnlyLiveGeneralStat = getSubOnlyLiveStatData.generalStat;
                stringResource = String.valueOf((int) (float) Math.floor(subOnlyLiveGeneralStat != null ? subOnlyLiveGeneralStat.subOnlyLiveTimeRank : 0.0F));
                if (z) {
                    str = DisplayUtils3.getStringFormatted(R.string.xnt, stringResource);
                } else {
                    str = DisplayUtils3.getStringFormatted(R.string.pp3, stringResource);
                }
                start = a0.LJJIL(str, stringResource, 0, false, 6);
                spannableString = new SpannableString(str);
                extra = 1;
                break;
            // Any titleType outside 1 to 4 gets the same text as 0, so an unexpected value still
            // produces a title.
            default:
                stringResource = DisplayUtils3.getStringResource(R.string.pp0);
                if (z) {
                    str = DisplayUtils3.getStringFormatted(R.string.xof, stringResource);
                } else {
                    str = DisplayUtils3.getStringFormatted(R.string.pp1, stringResource);
                }
                spannableString = new SpannableString(str);
                start = a0.LJJIL(str, stringResource, 0, false, 6);
                break;
        }
        if (start >= 0) {
            ForegroundColorSpan span = new ForegroundColorSpan(DisplayUtils3.getThemedColor(R.attr.emt, context));
            // Worked example: rank "12" found at index 5 gives an end of 5 + 2 + 1 = 8, which
            // covers the rank and the character after it.
            int end = stringResource.length() + start + extra;
            try {
                // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so text later inserted at the start
                // of the range takes the color and text inserted at its end does not.
                spannableString.setSpan(span, start, end, 17);
            } catch (Throwable e) {
                // a span that does not fit the text is left out
            }
        }
        return spannableString;
    }

    /**
     * Description types 1 to 5 are handled, with types 4 and 5 also requiring titleType 3 and 4
     * respectively; every unmatched case returns null, which callers must handle.
     */
    public static SpannableString buildStatSummary(GetSubOnlyLiveStatResponse.GetSubOnlyLiveStatData getSubOnlyLiveStatData, boolean z) {
        String quantityStringFormatted;
        String str;
        SubOnlyLiveGeneralStat subOnlyLiveGeneralStat;
        // j defaults to 0, so a null generalStat in types 1 to 3 still formats with a count of 0.
        long j = 0L;
        switch (getSubOnlyLiveStatData.descriptionType) {
            case 1:
                subOnlyLiveGeneralStat = getSubOnlyLiveStatData.generalStat;
                if (subOnlyLiveGeneralStat != null) {
                    j = subOnlyLiveGeneralStat.totalNewSub;
                }
                if (z) {
                    // The plural form is chosen from the count cast to int while the full long is
                    // passed as the format argument, so a count beyond the int range selects its
                    // form from the truncated value but prints in full.
                    quantityStringFormatted = DisplayUtils3.getQuantityStringFormatted(R.plurals.xt, (int) j, Long.valueOf(j));
                } else {
                    quantityStringFormatted = DisplayUtils3.getQuantityStringFormatted(R.plurals.o1, (int) j, Long.valueOf(j));
                }
                return new SpannableString(quantityStringFormatted);
            case 2:
                subOnlyLiveGeneralStat = getSubOnlyLiveStatData.generalStat;
                if (subOnlyLiveGeneralStat != null) {
                    j = subOnlyLiveGeneralStat.totalExtendSub;
                }
                if (z) {
                    quantityStringFormatted = DisplayUtils3.getQuantityStringFormatted(R.plurals.xu, (int) j, Long.valueOf(j));
                } else {
                    quantityStringFormatted = DisplayUtils3.getQuantityStringFormatted(R.plurals.o2, (int) j, Long.valueOf(j));
                }
                return new SpannableString(quantityStringFormatted);
            case 3: {
                subOnlyLiveGeneralStat = getSubOnlyLiveStatData.generalStat;
                long j2;
                if (subOnlyLiveGeneralStat != null) {
                    j2 = subOnlyLiveGeneralStat.totalNewSub;
                    j = subOnlyLiveGeneralStat.totalExtendSub;
                } else {
                    j2 = 0L;
                }
                if (z) {
                    // The extend count is formatted first and passed as an extra argument to the
                    // new-sub template, so one text holds both counts, each with its own plural
                    // form.
                    String extendText = DisplayUtils3.getQuantityStringFormatted(R.plurals.xw, (int) j, Long.valueOf(j));
                    quantityStringFormatted = DisplayUtils3.getQuantityStringFormatted(R.plurals.xv, (int) j2, Long.valueOf(j2), extendText);
                } else {
                    String extendText = DisplayUtils3.getQuantityStringFormatted(R.plurals.o4, (int) j, Long.valueOf(j));
                    quantityStringFormatted = DisplayUtils3.getQuantityStringFormatted(R.plurals.o3, (int) j2, Long.valueOf(j2), extendText);
                }
                return new SpannableString(quantityStringFormatted);
            }
            case 4:
                // The share text applies only when the title shows the viewer rank, titleType 3;
                // any other title gets null here.
                if (getSubOnlyLiveStatData.titleType == 3) {
                    subOnlyLiveGeneralStat = getSubOnlyLiveStatData.generalStat;
                    int percent;
                    if (subOnlyLiveGeneralStat != null) {
                        long totalActiveSub = subOnlyLiveGeneralStat.totalActiveSub;
                        // With no active subscribers the share is fixed at 100, which avoids
                        // dividing by zero; a null generalStat gives 0 instead.
                        percent = 100;
                        if (totalActiveSub != 0L) {
                            // Worked example: 250 viewers out of 400 active gives 62.5, floored to
                            // 62; the value is not capped, so 500 out of 400 gives 125.
                            double ratio = (double) subOnlyLiveGeneralStat.totalSubViewer / totalActiveSub * 100;
                            // shares below one percent are shown as one percent
                            percent = (int) Math.floor(ratio < 1.0 && ratio >= 0.0 ? 1.0 : ratio);
                        }
                    } else {
                        percent = 0;
                    }
                    if (z) {
                        str = DisplayUtils3.getStringFormatted(R.string.xnw, String.valueOf(percent));
                    } else {
                        str = DisplayUtils3.getStringFormatted(R.string.pp6, String.valueOf(percent));
                    }
                    return new SpannableString(str);
                }
                return null;
            case 5:
                // The duration text applies only when the title shows the live-time rank,
                // titleType 4.
                if (getSubOnlyLiveStatData.titleType == 4) {
                    subOnlyLiveGeneralStat = getSubOnlyLiveStatData.generalStat;
                    if (subOnlyLiveGeneralStat != null) {
                        // The total is divided by 3600 and then by 60, with remainders dropped:
                        // 5430 gives 1h and 30m, shown as "1h30m", while 3600 gives "1h" alone
                        // because zero minutes are omitted.
                        int hours = (int) Math.floor((double) subOnlyLiveGeneralStat.totalSubOnlyLiveTime / 3600.0F);
                        int minutes = (int) Math.floor((double) (subOnlyLiveGeneralStat.totalSubOnlyLiveTime - hours * 3600L) / 60.0F);
                        StringBuilder stringBuilder = new StringBuilder();
                        if (hours > 0) {
                            stringBuilder.append(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(hours).append('h')));
                        }
                        if (minutes > 0) {
                            stringBuilder.append(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(minutes).append('m')));
                        }
                        // Totals under 60 produce neither part, so the method returns null instead
                        // of an empty duration.
                        if (hours > 0 || minutes > 0) {
                            if (z) {
                                str = DisplayUtils3.getStringFormatted(R.string.xns, stringBuilder.toString());
                            } else {
                                str = DisplayUtils3.getStringFormatted(R.string.pp2, stringBuilder.toString());
                            }
                            return new SpannableString(str);
                        }
                    }
                }
                return null;
            default:
                return null;
        }
    }
}
