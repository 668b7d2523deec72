/*
 * Presenter that binds a new AnchorRequestModel at construction and turns its result into one of
 * two view calls: onStatusOk when the response's status_code is 0, and onStatusError for any other
 * code or a failed request. On success, nothing is reported without a view or with a null
 * response.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class StatusPresenter extends BasePresenter4<BaseModel<BaseResponse>, StatusView2> {
    public StatusPresenter() {
        bindModel(new AnchorRequestModel());
    }

    @Override
    public final void onSuccess() {
        if (this.model != null) {
            BaseResponse baseResponse = (BaseResponse) this.model.getData();
            if (baseResponse != null && this.view != null) {
                if (baseResponse.status_code != 0) {
                    StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                    StringBuilderUtils.release(newBuilder.append("status_code: ").append(baseResponse.status_code));
                    ((StatusView2) this.view).onStatusError();
                    return;
                }
                ((StatusView2) this.view).onStatusOk();
            }
        }
    }

    @Override
    public final void onFailed(Exception exc) {
        if (this.view != null) {
            exc.getMessage();
            ((StatusView2) this.view).onStatusError();
        }
    }
}
