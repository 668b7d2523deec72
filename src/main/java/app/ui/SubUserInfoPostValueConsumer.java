/*
 * Consumer that takes a BaseResponse inside a trace span. When both the response and its data are
 * non-null, it posts the data to liveData and then passes the same data to onLoaded. A null
 * response or null data does nothing.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeUserInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubUserInfoPostValueConsumer<T> implements ValueConsumer {
   public final MutableLiveData<SubscribeUserInfoResponse> liveData;
   public final Function1<SubscribeUserInfoResponse, Unit> onLoaded;

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("SubPackageInfoService@1edd.fetchSubUserInfo$1");
      BaseResponse response = (BaseResponse) value;
      // postValue hands the update to the main thread, so observers may see it only after onLoaded
      // has already run.
      if (response != null && response.data != null) {
         ((MutableLiveData) this.liveData).postValue(response.data);
         ((Function1) this.onLoaded).invoke(response.data);
      }

      TraceLogger.end("SubPackageInfoService@1edd.fetchSubUserInfo$1");
   }

   public SubUserInfoPostValueConsumer(MutableLiveData<SubscribeUserInfoResponse> mutableLiveData, Function1<? super SubscribeUserInfoResponse, Unit> function1) {
      super();
      this.liveData = mutableLiveData;
      this.onLoaded = (Function1<SubscribeUserInfoResponse, Unit>) function1;
   }
}
