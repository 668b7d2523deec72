/*
 * Detail-feed behaviour for one template id and type. Jump parameters get fixed template tags,
 * rows use TemplateDetailViewHolder, and page loads send the id and type. When the
 * StudioTemplateTdpListOpt switch is on, the presenter is a TemplateDetailPresenter linked to the
 * first TemplateDetailAwemeListFragment found in the host activity, so load results can reach that
 * fragment. Otherwise it is a plain FeedPresenter2 on a new TemplateDetailList. The other
 * overloads delegate to JumpHandlerHelper with this handler.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.router.SmartRoute;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.template.view.TemplateDetailAwemeListFragment;

import java.util.Iterator;
import java.util.List;

public final class TemplateJumpHandler implements MusicSquareDelegate {
    public final String templateId;
    public final int templateType;

    public TemplateJumpHandler(String str, int i) {
        this.templateId = str;
        this.templateType = i;
    }

    @Override
    public JumpParam getJumpToVideoParam(JumpParam jumpParam, Aweme aweme) {
        // Overwrites both tags on the given object and returns that same instance.
        jumpParam.fromTag = "from_template_detail_activity";
        jumpParam.pageTag = "template_page";
        return jumpParam;
    }

    @Override
    public JumpParam getJumpToVideoParam(JumpParam jumpParam, Aweme aweme, int i) {
        return JumpHandlerHelper.buildJumpToVideoParam(this, jumpParam, aweme, i);
    }

    @Override
    public FeedPresenter2<? extends BaseListModel<?, ?>> getPresenter(int i, HostActivity activity) {
        FeedPresenter2 feedPresenter2;
        // The switch is read each time a presenter is made, so presenters made before and after a
        // change in its value can be of different classes.
        if (StudioTemplateTdpListOpt.isStudioTemplateTdpListOptEnabled()) {
            // Find the template list fragment hosted by the activity, if any
            Fragment fragment;
            TemplateDetailAwemeListFragment templateDetailAwemeListFragment;
            if (activity != null) {
                // A null activity, manager or fragment list each leave fragment null. The
                // presenter is still created, with a null fragment, which TemplateDetailPresenter
                // treats as no fragment to notify.
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager == null) {
                    fragment = null;
                } else {
                    List<Fragment> fragments = supportFragmentManager.getFragments();
                    if (fragments == null) {
                        fragment = null;
                    } else {
                        Iterator it = fragments.iterator();
                        // Linear scan that stops at the first match in the manager's order; when
                        // nothing matches, fragment is set to null and the loop exits.
                        do {
                            if (!it.hasNext()) {
                                fragment = null;
                                break;
                            }
                            Object next = it.next();
                            if (next instanceof TemplateDetailAwemeListFragment) {
                                fragment = (Fragment) next;
                                break;
                            }
                        } while (true);
                    }
                }
            } else {
                fragment = null;
            }

            // This check also covers the null case, since instanceof is false for null.
            if (fragment instanceof TemplateDetailAwemeListFragment) {
                templateDetailAwemeListFragment = (TemplateDetailAwemeListFragment) fragment;
            } else {
                templateDetailAwemeListFragment = null;
            }

            feedPresenter2 = new TemplateDetailPresenter(templateDetailAwemeListFragment);
        } else {
            feedPresenter2 = new FeedPresenter2<>();
            // Binds the same model class that TemplateDetailPresenter binds, so both paths load
            // into a TemplateDetailList.
            feedPresenter2.bindModel(new TemplateDetailList());
        }

        return feedPresenter2;
    }

    @Override
    public FeedPresenter2 getPresenter(int i, HostActivity hostActivity, SceneHost5 sceneHost5) {
        return JumpHandlerHelper.createPresenter(this, i, hostActivity, sceneHost5);
    }

    @Override
    public void interceptSmartRoute(View view, int i, SmartRoute smartRoute, Aweme aweme, JumpParam jumpParam) {
        JumpHandlerHelper.interceptRoute(this, view, i, smartRoute, aweme, jumpParam);
    }

    @Override
    public boolean needCallHolderAttached(RecyclerView.ViewHolder viewHolder) {
        return JumpHandlerHelper.shouldCallHolderAttached(this, viewHolder);
    }

    @Override
    public BaseAwemeViewHolder onCreateDetailAwemeViewHolder(View view, String str, AwemeHolderListener awemeHolderListener) {
        return new TemplateDetailViewHolder(view, str, awemeHolderListener);
    }

    @Override
    public void onJumpToDetail(String str) {
        JumpHandlerHelper.handleJumpToDetail(this, str);
    }

    @Override
    public boolean sendCustomRequest(FeedPresenter2<? extends BaseListModel<?, ?>> presenter, int i) {
        if (presenter != null) {
            // Loads with the template id, a fixed 51 and the template type. A null presenter is
            // skipped, but true is still returned.
            presenter.loadPage(i, this.templateId, 51, this.templateType);
        }

        return true;
    }
}
