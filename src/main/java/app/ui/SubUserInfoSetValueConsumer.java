/*
 * Consumer that takes a BaseResponse inside a trace span. When both the response and its data are
 * non-null, it sets the data on liveData directly and then passes the same data to onLoaded. A
 * null response or null data leaves both untouched.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeUserInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubUserInfoSetValueConsumer<T> implements ValueConsumer {
   public final MutableLiveData<SubscribeUserInfoResponse> liveData;
   public final Function1<SubscribeUserInfoResponse, Unit> onLoaded;

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("SubPackageInfoService@3a43.fetchSubUserInfo$1");
      BaseResponse response = (BaseResponse) value;
      // setValue must be called on the main thread, so this consumer has to run there; active
      // observers are notified before onLoaded runs.
      if (response != null && response.data != null) {
         ((MutableLiveData) this.liveData).setValue(response.data);
         ((Function1) this.onLoaded).invoke(response.data);
      }

      TraceLogger.end("SubPackageInfoService@3a43.fetchSubUserInfo$1");
   }

   public SubUserInfoSetValueConsumer(MutableLiveData<SubscribeUserInfoResponse> mutableLiveData, Function1<? super SubscribeUserInfoResponse, Unit> function1) {
      super();
      this.liveData = mutableLiveData;
      this.onLoaded = (Function1<SubscribeUserInfoResponse, Unit>) function1;
   }
}
