/*
 * Static helpers that inspect an optin qualification response: whether verification has
 * progressed, which industry tag or type applies, and whether KYB is enabled. Every helper accepts
 * a null response and then returns false, the "smb_target" tag, or a random fallback type.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SMBKYBInfo;
import com.bytedance.android.livesdk.chatroom.api.SMBKYCInfo;
import com.bytedance.android.livesdk.chatroom.api.SMBVerificationInfo;
import com.bytedance.android.livesdk.chatroom.api.UpsellIndustry;

import webcast.api.sub.SMBOptInQualificationResponse;

public final class SmbOptInUtilKt {
   /**
    * True when either the KYB or the KYC status is non-zero; KYB is checked first and returns
    * early, and a missing info object at any level counts as status zero.
    */
   public static final boolean hasCompletedVerification(SMBOptInQualificationResponse.ResponseData data) {
      boolean result = false;
      if (data != null) {
         SMBVerificationInfo verificationInfo = data.verificationInfo;
         if (verificationInfo != null) {
            SMBKYBInfo kybInfo = verificationInfo.kybInfo;
            if (kybInfo != null) {
               int kybStatus = kybInfo.status;
               if (kybStatus != 0) {
                  return true;
               }
            }
         }

         SMBVerificationInfo kycVerificationInfo = data.verificationInfo;
         if (kycVerificationInfo != null) {
            SMBKYCInfo kycInfo = kycVerificationInfo.kycInfo;
            if (kycInfo != null) {
               int kycStatus = kycInfo.status;
               if (kycStatus != 0) {
                  result = true;
               }
            }
         }
      }

      return result;
   }

   /**
    * Uses the inferred industry type first and the selected industry only when the inferred type
    * is neither 7 nor 8; 7 maps to "e_commerce", 8 to "entertainment", anything else or missing to
    * "smb_target". Example: inferred 0 with selected 8 gives "entertainment", while inferred 7
    * with selected 8 gives "e_commerce".
    */
   public static final String getIndustryTag(SMBOptInQualificationResponse.ResponseData data) {
      if (data != null) {
         int inferredIndustryType = data.inferredIndustryType;
         if (inferredIndustryType != 7) {
            if (inferredIndustryType != 8) {
               if (data == null) {
                  return "smb_target";
               }

               UpsellIndustry selectedIndustry = data.selectedIndustryExtra;
               if (selectedIndustry == null) {
                  return "smb_target";
               }

               Integer industryType = selectedIndustry.industryType;
               if (industryType == null) {
                  return "smb_target";
               }

               if (industryType == 7) {
                  return "e_commerce";
               }

               if (industryType != 8) {
                  return "smb_target";
               }
            }

            return "entertainment";
         }

         return "e_commerce";
      }

      return "smb_target";
   }

   /**
    * Returns the inferred industry type when non-zero; otherwise, including a null response, it
    * draws from the fallback list, so repeated calls can return different values.
    */
   public static final int resolveInferredIndustry(SMBOptInQualificationResponse.ResponseData data) {
      Integer inferredIndustryType;
      if (data != null) {
         inferredIndustryType = data.inferredIndustryType;
      } else {
         inferredIndustryType = 0;
      }

      if (inferredIndustryType != 0) {
         return inferredIndustryType;
      } else {
         // No inferred industry: pick one of the fallback types at random
         int randomIndustry = ((Number) CollectionExtensions.random(ArrayExtensions.asList(new Integer[]{1, 2, 3, 4, 5, 6, 9}), RandomSource.Default)).intValue();
         return randomIndustry;
      }
   }

   /**
    * True only when KYB info exists and its enabled flag is set; KYC info is not consulted.
    */
   public static final boolean hasKybEnabled(SMBOptInQualificationResponse.ResponseData data) {
      boolean result = false;
      if (data != null) {
         SMBVerificationInfo verificationInfo = data.verificationInfo;
         if (verificationInfo != null) {
            SMBKYBInfo kybInfo = verificationInfo.kybInfo;
            if (kybInfo != null) {
               if (kybInfo.enabled) {
                  result = true;
               }
            }
         }
      }

      return result;
   }

   /**
    * Reports a non-zero inferred industry type, the same condition under which
    * resolveInferredIndustry skips its random fallback.
    */
   public static final boolean hasInferredIndustry(SMBOptInQualificationResponse.ResponseData data) {
      boolean result;
      if (data != null && data.inferredIndustryType != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
