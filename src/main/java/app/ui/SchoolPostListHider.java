/*
 * On dismiss, returns the school post list to its normal state. It turns vertical scrolling back
 * on in its layout manager, calls setRefreshing(true) on the container ability and fades the
 * load-state view out over 150 ms. It also clears the assem's dragging flag and lets the group's
 * parent intercept touches. Each step whose target is missing is skipped without affecting the
 * others.
 */
package app.ui;

import lambda.MergedRunnable;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.ContainerAbility;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolposts.SchoolPostListAssem;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolposts.list.SchoolPostLayoutManager;

public final class SchoolPostListHider implements DismissListener5 {
   public final SchoolPostListAssem assem;
   public final ViewGroup group;

   @Override
   public final void onDismiss(ActionContext6 context) {
      SchoolPostListAssem assem = this.assem;
      RecyclerView.LayoutManager layoutManager = assem.getListView().getLayoutManager();
      SchoolPostLayoutManager manager = null;
      // Layout managers of other types are left untouched.
      if (layoutManager instanceof SchoolPostLayoutManager) {
         manager = (SchoolPostLayoutManager)layoutManager;
      }

      if (manager != null) {
         manager.verticalScrollEnabled = true;
      }

      ContainerAbility ability = (ContainerAbility)assem.containerAbilityLazy.getValue();
      if (ability != null) {
         ability.setRefreshing(true);
      }

      View loadState = assem.loadState;
      if (loadState != null) {
         // The MergedRunnable end action runs only after the fade finishes.
         loadState.animate().alpha(0.0F).setDuration(150L).withEndAction(new MergedRunnable(loadState, assem, 31)).start();
      }

      // Cleared even when the earlier targets were absent.
      this.assem.dragging = false;
      ViewParent parent = this.group.getParent();
      if (parent != null) {
         // Passing false allows the parent to intercept touch events.
         parent.requestDisallowInterceptTouchEvent(false);
      }
   }

   public SchoolPostListHider(SchoolPostListAssem assem, ViewGroup group) {
      this.assem = assem;
      this.group = group;
   }
}
