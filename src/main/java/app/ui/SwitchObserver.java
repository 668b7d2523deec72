/*
 * Reactive observer whose callbacks are routed by kind to one of two flows. Kind 0 watches an
 * upload of app-opened counts: a non-zero status or an error re-issues the upload while a shared
 * retry counter is above zero, and success resets that counter to 3. Kind 1 forwards a
 * verification response, failure and completion to the callback in target, and registers its
 * subscription with the checker in extra.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.kids.screentime.network.AppOpenedTimesData;
import com.ss.android.ugc.aweme.kids.screentime.network.KidsUploadUsedScreenApi;
import com.ss.android.ugc.aweme.setting.verification.VerificationResponse;

public class SwitchObserver implements RxObserver {
   public final int kind;
   /**
    * For kind 0 the AppOpenedTimesData being uploaded; for kind 1 the VerificationCallback.
    */
   public Object target;
   /**
    * For kind 0 an optional ThreeArgCallback told of results; for kind 1 the VerificationChecker
    * that collects subscriptions.
    */
   public Object extra;

   public SwitchObserver(Object target, Object extra, int kind) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
   }

   /**
    * Kind 0 needs no completion step; its outcome is settled in onNext or onError.
    */
   public static final void onComplete$0(SwitchObserver observer) {
   }

   public static final void onComplete$1(SwitchObserver observer) {
      ((VerificationCallback)observer.target).onFinished();
   }

   public static final void onError$0(SwitchObserver observer, Throwable error) {
      KidsUploadUsedScreenApi api = KidsUploadUsedScreenApi.INSTANCE;
      api.getClass();
      int retries = KidsUploadUsedScreenApi.retriesLeft;
      // Upload again while attempts remain
      if (retries > 0) {
         // The counter drops before the new upload starts, so from 3 at most three re-uploads
         // follow in a row: 3 to 2, 2 to 1, 1 to 0, and at 0 nothing runs.
         KidsUploadUsedScreenApi.retriesLeft = retries - 1;
         KidsUploadUsedScreenApi.uploadOpenedTimes((AppOpenedTimesData)observer.target, (ThreeArgCallback)observer.extra);
         // The callback hears true, false after each retry is issued; once the counter is zero it
         // is not called at all.
         ThreeArgCallback callback = (ThreeArgCallback)observer.extra;
         if (callback != null) {
            callback.invoke(Boolean.TRUE, Boolean.FALSE, null);
         }
      }
   }

   public static final void onError$1(SwitchObserver observer, Throwable error) {
      int denseRegionValue = OptimizerHelper.blackDenseRegionValue;
      // The error is logged, then onFailed runs before onFinished, so the callback learns of the
      // failure before the flow ends.
      Logger3.logError("VerificationPresenter", ExceptionFormatter.format(error));
      ((VerificationCallback)observer.target).onFailed();
      ((VerificationCallback)observer.target).onFinished();
   }

   public static final void onNext$0(SwitchObserver observer, Object value) {
      BaseResponse response = (BaseResponse)value;
      // A status code of 0 counts as success; any other code takes the same retry path as onError.
      if (response.status_code == 0) {
         KidsUploadUsedScreenApi api = KidsUploadUsedScreenApi.INSTANCE;
         api.getClass();
         // Success resets the attempt counter
         KidsUploadUsedScreenApi.retriesLeft = 3;
         ThreeArgCallback callback = (ThreeArgCallback)observer.extra;
         if (callback != null) {
            Boolean result = Boolean.TRUE;
            // Success reports true for both flags.
            callback.invoke(result, result, null);
         }
      } else {
         KidsUploadUsedScreenApi api = KidsUploadUsedScreenApi.INSTANCE;
         api.getClass();
         int retries = KidsUploadUsedScreenApi.retriesLeft;
         if (retries > 0) {
            KidsUploadUsedScreenApi.retriesLeft = retries - 1;
            KidsUploadUsedScreenApi.uploadOpenedTimes((AppOpenedTimesData)observer.target, (ThreeArgCallback)observer.extra);
            ThreeArgCallback callback = (ThreeArgCallback)observer.extra;
            if (callback != null) {
               callback.invoke(Boolean.TRUE, Boolean.FALSE, null);
            }
         }
      }
   }

   public static final void onNext$1(SwitchObserver observer, Object value) {
      VerificationResponse response = (VerificationResponse)value;
      ((VerificationCallback)observer.target).onResponse(response);
   }

   public static final void onSubscribe$0(SwitchObserver observer, _03s5 subscription) {
   }

   public static final void onSubscribe$1(SwitchObserver observer, _03s5 subscription) {
      ((VerificationChecker)observer.extra).subscriptions.add(subscription);
   }

   /**
    * Each dispatcher below follows one pattern: kind 0 or 1 picks the static body, and any other
    * kind does nothing.
    */
   @Override
   public final void onComplete() {
      switch (this.kind) {
         case 0:
            onComplete$0(this);
            return;
         case 1:
            onComplete$1(this);
            return;
         default:
      }
   }

   @Override
   public final void onError(Throwable error) {
      switch (this.kind) {
         case 0:
            onError$0(this, error);
            return;
         case 1:
            onError$1(this, error);
            return;
         default:
      }
   }

   @Override
   public final void onNext(Object value) {
      switch (this.kind) {
         case 0:
            onNext$0(this, value);
            return;
         case 1:
            onNext$1(this, value);
            return;
         default:
      }
   }

   @Override
   public final void onSubscribe(_03s5 subscription) {
      switch (this.kind) {
         case 0:
            onSubscribe$0(this, subscription);
            return;
         case 1:
            onSubscribe$1(this, subscription);
            return;
         default:
      }
   }
}
