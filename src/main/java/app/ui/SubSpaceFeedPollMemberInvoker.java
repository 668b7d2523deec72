/*
 * Two-argument callback that opens the poll-member dialog from the feed. When the second argument
 * is a OneShot holding a PollItem2, and the AssemHost first argument resolves to a fragment with a
 * child manager, it shows a SubSpacePollMemberFragment there. The dialog gets the poll item and
 * the feed assem's current anchor flag.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.pollist.view.fragment.SubSpacePollMemberFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubSpaceFeedPollMemberInvoker extends LambdaBase implements Function2 {
    public final SubSpaceFeedAssem assem;
    public SubSpaceFeedPollMemberInvoker(SubSpaceFeedAssem subSpaceFeedAssem) {
        super(2);
        this.assem = subSpaceFeedAssem;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        AssemHost host = (AssemHost) obj;
        OneShot oneShot = (OneShot) obj2;
        // A null wrapper, null content, missing fragment or null child manager each return Unit
        // without showing anything.
        if (oneShot != null) {
            PollItem2 pollItem = (PollItem2) oneShot.content;
            if (pollItem != null) {
                SubSpaceFeedAssem feedAssem = this.assem;
                // The fragment is resolved from the host argument, not from the stored feed assem,
                // which only provides the anchor flag.
                Fragment fragment = AssemFragmentHelper.getFragment(host);
                if (fragment != null) {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        boolean isAnchor = feedAssem.getViewModel().isAnchor();
                        SubSpacePollMemberFragment memberFragment = new SubSpacePollMemberFragment();
                        memberFragment.pollItem = pollItem;
                        memberFragment.isAnchor = isAnchor;
                        memberFragment.show(childFragmentManager, "SubSpacePollMemberFragment");
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
