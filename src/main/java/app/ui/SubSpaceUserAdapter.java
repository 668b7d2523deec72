/*
 * Adapts a list of users to RecyclerView rows showing a formatted nickname, a username and an
 * avatar about 40 dp square. Creating a holder inflates the row, tags it with the parent and
 * removes it from any parent it already has. Binding looks up the user at the position and loads
 * the medium avatar when it has URLs, otherwise the thumbnail when that has URLs, otherwise a
 * placeholder drawable. It then sets a click listener holding this adapter and the position. The
 * list is kept by reference and read on each count and bind.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.subcription.subspaceeditor.SubSpaceEditorVM;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class SubSpaceUserAdapter extends RecyclerAdapter {
   public final ArrayList<User> users;
   public final SubSpaceEditorVM viewModel;

   public SubSpaceUserAdapter(ArrayList<User> users, SubSpaceEditorVM viewModel) {
      this.users = users;
      this.viewModel = viewModel;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ViewHelper.inflate(ViewHelper.getLayoutInflater(parent.getContext()), R.layout.hnu, parent, false);
      RecyclerView.ViewHolder holder = new SubSpaceUserViewHolder(view);
      // Errors while tagging are caught and ignored so the holder is still created.
      try {
         View itemView = holder.itemView;
         if (itemView != null) {
            itemView.setTag(R.id.ec2, ViewTagUtil.tagFor(parent));
         }
      } catch (Throwable ignored) {
      }

      holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
      try {
         // A freshly created item view that already has a parent is detached instead of crashing later.
         if (holder.itemView.getParent() != null) {
            // Defaults to detaching: if the setting read throws, for example when getInstance()
            // returns null and getClass() fails, the flag stays true.
            boolean catchCrash = true;
            try {
               SettingsManager.getInstance().getClass();
               catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
            } catch (Exception ignored) {
            }

            if (catchCrash) {
               // The logged text records the holder class, the parent's class and the view type.
               HookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                     .append(SubSpaceUserViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                     .append(" viewType ").append(viewType).toString());
               ViewGroup oldParent = (ViewGroup)holder.itemView.getParent();
               if (oldParent != null) {
                  ViewHelper.removeView(holder.itemView, oldParent);
               }
            }
         }
      } catch (Exception e) {
         // Failures in this check go to both reporters without stopping creation.
         ExceptionMonitor.report(e);
         CrashReporter.report(e);
      }

      // Each creation overwrites this static field, leaving the name of the latest holder class.
      ViewHolderTracker.lastCreatedHolder = SubSpaceUserViewHolder.class.getName();
      return holder;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      SubSpaceUserViewHolder holder = (SubSpaceUserViewHolder)viewHolder;
      holder.nicknameView.setText(UserNameFormatter.format(ListProtector.get(this.users, position)));
      holder.usernameView.setText(ListProtector.get(this.users, position).getUsername());
      User user = ListProtector.get(this.users, position);
      BaseImageView avatarView = holder.avatarView;
      // The cast truncates to whole pixels; for example, 120.9 becomes 120.
      int avatarSize = (int)DisplayUtils3.dpToPx(40.0F);
      List avatarUrls = null;
      avatarLoad: {
         if (user != null) {
            ImageModel avatarMedium = user.getAvatarMedium();
            if (avatarMedium != null) {
               avatarUrls = avatarMedium.getUrls();
            }

            ImageModel avatar;
            // Example: with an empty medium URL list and one thumbnail URL, the thumbnail loads.
            // With both lists empty, the placeholder is set and the block is left early.
            if (avatarUrls != null && !avatarUrls.isEmpty()) {
               avatar = user.getAvatarMedium();
            } else {
               ImageModel avatarThumb = user.getAvatarThumb();
               if (avatarThumb == null) {
                  avatarView.setActualImageResource(R.drawable.el5);
                  break avatarLoad;
               }

               List thumbUrls = avatarThumb.getUrls();
               if (thumbUrls == null || thumbUrls.isEmpty()) {
                  avatarView.setActualImageResource(R.drawable.el5);
                  break avatarLoad;
               }

               avatar = user.getAvatarThumb();
            }

            if (avatar != null) {
               ImageRequestBuilder request = ImageLoader2.getInstance().newRequest(avatar.getUrls());
               // The width and height fallbacks share one size, so the request is square.
               request.fallbackWidth = avatarSize;
               request.fallbackHeight = avatarSize;
               request.listener = new ImageLoadCallback(avatarView, 1);
               request.into(avatarView);
            } else {
               avatarView.setActualImageResource(R.drawable.el5);
            }
         } else {
            avatarView.setActualImageResource(R.drawable.el5);
         }
      }

      View itemView = holder.itemView;
      // The listener keeps the position from this bind, so it reflects where the row was when last
      // bound.
      ViewHelper.setOnClickListener(new ItemClickListener(this, position, 0), itemView);
   }

   @Override
   public final int getItemCount() {
      return this.users.size();
   }
}
