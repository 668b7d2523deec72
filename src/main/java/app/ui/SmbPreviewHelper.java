/*
 * Interprets an SMB preview response. countItems totals the items offered, and buildRequest and
 * resolveSkuId both check that total and then pick one item in the same priority: suggested
 * question, form, course, booking, third-party link. buildVerificationItems separately turns a
 * verification state into label and value rows.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.chatroom.api.SMBCourse;
import com.bytedance.android.livesdk.chatroom.api.SMBKYBInfo;
import com.bytedance.android.livesdk.chatroom.api.SMBVerificationInfo;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.verifiedintro.item.PcsVerifiedIntroItem;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.api.sub.BookingInfo;
import webcast.api.sub.DMInfo;
import webcast.api.sub.FormInfo;
import webcast.api.sub.PreviewDisplay;
import webcast.api.sub.SMBPreviewResponse;
import webcast.api.sub.ServiceInfo;
import webcast.api.sub.ThirdPartyLinkDisplayInfo;

public final class SmbPreviewHelper {
    /**
     * KYB approval is checked before basic verification, so an approved account gets two rows and
     * never the basic one. The rows are R.string.ubd with uba, and ubc with the identification. If
     * neither check passes, the result is an empty array.
     */
    public static final PcsVerifiedIntroItem[] buildVerificationItems(SMBVerificationInfo sMBVerificationInfo, Context context) {
        if (VerificationStatusUtil.isKybApproved(sMBVerificationInfo)) {
            String identification;
            PcsVerifiedIntroItem[] items = new PcsVerifiedIntroItem[2];
            String string = context.getString(R.string.ubd);
            items[0] = new PcsVerifiedIntroItem(string, context.getString(R.string.uba));
            String string2 = context.getString(R.string.ubc);
            SMBKYBInfo sMBKYBInfo = sMBVerificationInfo.kybInfo;
            // Missing KYB info or a missing identification shows as an empty value.
            if (sMBKYBInfo == null || (identification = sMBKYBInfo.identification) == null) {
                identification = "";
            }
            items[1] = new PcsVerifiedIntroItem(string2, identification);
            return items;
        }
        if (VerificationStatusUtil.isBasicVerified(sMBVerificationInfo)) {
            return new PcsVerifiedIntroItem[]{new PcsVerifiedIntroItem(context.getString(R.string.ubd), context.getString(R.string.ubb))};
        }
        return new PcsVerifiedIntroItem[0];
    }

    public static final PcsRequest buildRequest(SMBPreviewResponse.ResponseData responseData, String str, String str2, Long l, Long l2) {
        // Only a preview with exactly one item yields a request; zero or several give null.
        if (countItems(responseData) != 1) {
            return null;
        }
        PreviewDisplay previewDisplay = responseData.displaySwitch;
        if (previewDisplay != null) {
            // A suggested question wins even when the form flag is also set, e.g. with an empty
            // form list the total is still 1. Missing DM info gives an empty schema and a null SKU
            // id.
            if (previewDisplay.hasSuggestedQuestion) {
                DMInfo dMInfo = responseData.dmInfo;
                String schema;
                if (dMInfo == null || (schema = dMInfo.schema) == null) {
                    schema = "";
                }
                return new PcsRequest(PcsSourceType.DM, str, false, false, null, l, str2, l2, dMInfo != null ? Long.valueOf(dMInfo.skuId) : null, schema, null, null, null, null, null, 31768);
            }
            if (previewDisplay.hasForm) {
                FormInfo formInfo = ListUtils10.firstOrNull(responseData.formInfoList);
                // With the form flag set, no form returns null instead of falling through to
                // courses.
                if (formInfo == null) {
                    return null;
                }
                // The schema is built from the first form and the avatar taken from the anchor
                // data.
                String buildFormSchema = ServicePreviewParser.buildFormSchema(formInfo, AvatarUtils.fromAnchorData(responseData.anchorData));
                FormInfo formInfo2 = ListUtils10.firstOrNull(responseData.formInfoList);
                return new PcsRequest(PcsSourceType.FORM, str, false, false, null, l, str2, l2, formInfo2 != null ? Long.valueOf(formInfo2.skuId) : null, null, buildFormSchema, null, null, null, null, 31256);
            }
        }
        // Courses need no display switch, and with a total of 1 this is the only course.
        if (responseData.courseList.size() > 0) {
            SMBCourse sMBCourse = ListUtils10.firstOrNull(responseData.courseList);
            return new PcsRequest(PcsSourceType.COURSE, str, false, false, null, l, str2, l2, sMBCourse != null ? sMBCourse.courseId : null, null, null, Boolean.FALSE, sMBCourse != null ? sMBCourse.isPurchased : null, null, null, 26136);
        }
        PreviewDisplay previewDisplay2 = responseData.displaySwitch;
        // Carries the first booking's SKU id plus its service description and title, each null
        // when missing.
        if (previewDisplay2 != null && previewDisplay2.hasBooking) {
            BookingInfo bookingInfo = ListUtils10.firstOrNull(responseData.bookingInfoList);
            ServiceInfo serviceInfo = bookingInfo != null ? bookingInfo.serviceInfo : null;
            return new PcsRequest(PcsSourceType.CALENDLY, str, false, false, null, l, str2, l2, bookingInfo != null ? bookingInfo.skuId : null, null, null, null, null, serviceInfo != null ? serviceInfo.desc : null, serviceInfo != null ? serviceInfo.title : null, 7704);
        }
        ThirdPartyLinkDisplayInfo thirdPartyLinkDisplayInfo = responseData.thirdPartyLinkInfo;
        // This branch checks only that link info exists, not the hasThirdPartyLink flag.
        if (thirdPartyLinkDisplayInfo != null) {
            return new PcsRequest(PcsSourceType.THIRD_PARTY_SERVICE, str, false, false, null, l, str2, l2, thirdPartyLinkDisplayInfo.skuId, null, null, null, null, null, null, 32284);
        }
        return null;
    }

    public static final Long resolveSkuId(SMBPreviewResponse.ResponseData responseData) {
        // Accepts zero or one item. With zero items every branch ends in null, since each set flag
        // then finds an empty list.
        if (countItems(responseData) > 1) {
            return null;
        }
        PreviewDisplay previewDisplay2 = responseData.displaySwitch;
        if (previewDisplay2 != null) {
            // Once a flag matches, its branch returns even when the data is missing, so later
            // sources are not tried.
            if (previewDisplay2.hasSuggestedQuestion) {
                DMInfo dMInfo = responseData.dmInfo;
                if (dMInfo != null) {
                    return dMInfo.skuId;
                }
                return null;
            }
            if (previewDisplay2.hasForm) {
                FormInfo formInfo = ListUtils10.firstOrNull(responseData.formInfoList);
                if (formInfo != null) {
                    // The form branch returns the form id, not a SKU id.
                    return formInfo.formId;
                }
                return null;
            }
        }
        if (responseData.courseList.size() > 0) {
            SMBCourse sMBCourse = ListUtils10.firstOrNull(responseData.courseList);
            if (sMBCourse != null) {
                return sMBCourse.courseId;
            }
            return null;
        }
        PreviewDisplay previewDisplay3 = responseData.displaySwitch;
        if (previewDisplay3 != null) {
            if (previewDisplay3.hasBooking) {
                BookingInfo bookingInfo = ListUtils10.firstOrNull(responseData.bookingInfoList);
                if (bookingInfo != null) {
                    return bookingInfo.skuId;
                }
                return null;
            }
            if (previewDisplay3.hasThirdPartyLink) {
                ThirdPartyLinkDisplayInfo thirdPartyLinkDisplayInfo = responseData.thirdPartyLinkInfo;
                if (thirdPartyLinkDisplayInfo != null) {
                    return thirdPartyLinkDisplayInfo.skuId;
                }
                return null;
            }
        }
        return null;
    }

    /**
     * A suggested question and a third-party link count 1 each, and forms and bookings count by
     * list size; all four count only when the display switch exists. Courses always count.
     * Example: a suggested question, two forms and three courses give 1 + 2 + 3 = 6.
     */
    public static final int countItems(SMBPreviewResponse.ResponseData responseData) {
        PreviewDisplay previewDisplay = responseData.displaySwitch;
        int i = 0;
        if (previewDisplay != null) {
            int i2 = 0;
            if (previewDisplay.hasSuggestedQuestion) {
                i2 = 1;
            }
            if (previewDisplay.hasForm) {
                i2 += responseData.formInfoList.size();
            }
            if (previewDisplay.hasBooking) {
                i2 += responseData.bookingInfoList.size();
            }
            i = i2;
            if (previewDisplay.hasThirdPartyLink) {
                i = i2 + 1;
            }
        }
        return i + responseData.courseList.size();
    }
}
