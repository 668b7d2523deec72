package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.video.api.SubOnlyVideoApi;

/**
 * Holds one SubOnlyVideoApi, built once when the class first loads.
 */
public final class SubOnlyVideoApiHolder
{
  public static final SubOnlyVideoApiHolder INSTANCE;
  public static final SubOnlyVideoApi api;
  
  static
  {
    SubOnlyVideoApiHolder subonlyvideoapiholder = new SubOnlyVideoApiHolder();
    INSTANCE = subonlyvideoapiholder;
    api = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("https://").append(ServiceManager.get().getService(ILiveOuterService.class).getLivePlayerService().getApiHost()))).build().retrofit.create(SubOnlyVideoApi.class);
  }
}
