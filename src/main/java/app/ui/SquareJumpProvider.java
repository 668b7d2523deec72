/*
 * Music-square delegate whose presenter, attach, route, detail-jump and view-type jump-parameter
 * calls all go to MusicSquareDispatcher's defaults, passing itself in. It supplies its own
 * behaviour in only three places: detail holders are SquareDetailViewHolder, the two-argument
 * jump-parameter overload returns its input unchanged, and sendCustomRequest always declines.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.router.SmartRoute;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class SquareJumpProvider implements MusicSquareDelegate {

    @Override
    public BasePresenter2 getPresenter(int viewType, HostActivity activity) {
        return MusicSquareDispatcher.defaultGetPresenter(this, viewType, activity);
    }

    @Override
    public BasePresenter2 getPresenter(int viewType, HostActivity activity, SafFragment fragment) {
        return MusicSquareDispatcher.defaultGetPresenterWithFragment(this, viewType, activity, fragment);
    }

    @Override
    public boolean needCallHolderAttached(RecyclerView.ViewHolder holder) {
        return MusicSquareDispatcher.defaultNeedCallHolderAttached(this, holder);
    }

    @Override
    public void interceptSmartRoute(View view, int position, SmartRoute route, Aweme aweme, JumpToVideoParam param) {
        MusicSquareDispatcher.defaultInterceptSmartRoute(this, view, position, route, aweme, param);
    }

    @Override
    public void onJumpToDetail(String enterFrom) {
        MusicSquareDispatcher.defaultOnJumpToDetail(this, enterFrom);
    }

    @Override
    public JumpToVideoParam getJumpToVideoParam(JumpToVideoParam param, Aweme aweme) {
        // The parameter is returned without changes, unlike the view-type overload, which asks the
        // dispatcher.
        return param;
    }

    @Override
    public JumpToVideoParam getJumpToVideoParam(JumpToVideoParam param, Aweme aweme, int viewType) {
        return MusicSquareDispatcher.defaultGetJumpToVideoParam(this, param, aweme, viewType);
    }

    @Override
    public AwemeViewHolder onCreateDetailAwemeViewHolder(View view, String enterFrom, AwemeHolderListener listener) {
        // Neither enterFrom nor the listener is used; the new holder gets only the view.
        return new SquareDetailViewHolder(view);
    }

    @Override
    public boolean sendCustomRequest(BasePresenter2<? extends AwemeModel<?, ?>> presenter, int viewType) {
        // Always false for every presenter and view type.
        return false;
    }
}
