/*
 * Caches a user row's nickname and username text views and its avatar view, each found by id once
 * at construction rather than on every bind.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SubSpaceUserViewHolder extends RecyclerView.ViewHolder {
   public final TextView nicknameView;
   public final TextView usernameView;
   public final AvatarView avatarView;

   public SubSpaceUserViewHolder(View view) {
      super(view);
      this.nicknameView = (TextView)view.findViewById(R.id.nl3);
      this.usernameView = (TextView)view.findViewById(R.id.nl0);
      this.avatarView = (AvatarView)view.findViewById(R.id.b9_);
   }
}
