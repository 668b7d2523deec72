/*
 * A two-argument Kotlin function that opens the custom post editor when a OneShot event arrives.
 * It shows a new SubSpaceCustomPostEditFragment in the host fragment's child fragment manager and
 * gives it the component's view model and current topic selection. It then reports an "edit"
 * action with the selected category text and source id. A null event does nothing. The report is
 * still sent when no fragment manager is found and no dialog appears.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.view.assem.PostTopicListAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.view.fragment.SubSpaceCustomPostEditFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowCustomPostEditAction extends LambdaBase implements Function2 {
    public final PostTopicListAssem assem;

    @Override
    public final Object invoke(Object p1, Object p2) {
        AssemHost assemHost;
        OneShot oneShot;
        assemHost = (AssemHost)p1;
        oneShot = (OneShot)p2;

        boolean executed = false;
        if (oneShot != null) {
            executed = ((Boolean)oneShot.value).booleanValue();
            Fragment fragment = FragmentUtils2.getFragment(assemHost);
            FragmentManager fm = null;
            if (fragment != null) {
                fm = fragment.getChildFragmentManager();
            }

            if (fm != null) {
                SubSpaceNewPostVM viewModel = this.assem.getVm59();
                TopicSelectionState state = this.assem.getSource();

                // The view model and selection are assigned before show. The dialog's submit and
                // dismiss listeners read them from these fields.
                SubSpaceCustomPostEditFragment dialog = new SubSpaceCustomPostEditFragment();
                 dialog.viewModel = viewModel;
                 dialog.topicSelection = state;
                 // The tag identifies this dialog within the child fragment manager.
                 dialog.show(fm, "SubSpaceCustomPostEditFragment");
            }

            String categoryText;
            TopicSelectionState selectionState = this.assem.getSource();
            // A missing selection, topic, category or category text falls back to "", so the
            // report always receives a non-null category string.
            if (selectionState == null
                    || null == selectionState.selection
                    || null == selectionState.selection.category
                    || null == selectionState.selection.category.topicCategoryText){
                categoryText = "";


            }
            else {
                categoryText = selectionState.selection.category.topicCategoryText;


            }

            TopicSelectionState source = this.assem.getSource();
            String sourceId = null;
            // sourceId stays null when there is no selection state.
            if (source != null) sourceId = source.sourceId;


            SubSpaceTrackerA.reportAction("edit", categoryText, sourceId);
        }
        return Unit.INSTANCE;
    }

    public ShowCustomPostEditAction(PostTopicListAssem assem) {
        super(2);
        this.assem = assem;
    }

}
