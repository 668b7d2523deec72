/*
 * Binds the header item of a subscription space feed from the SubSpaceFeedState passed as the
 * extra parameter: anchor title, member count, an optional tip with a clickable action, a row of
 * member avatars and, for non-subscribers, a live room footer. The state's isShowingDialog flag
 * switches the title and type 4 label strings, and isSuperFan hides the tip. The footer content is
 * bound by a second SpaceViewHolder taken from lazyHolder. A SpaceFeedLayoutListener feeds the
 * measured height back to the state and view model.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicInfo;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

import webcast.api.sub.HomePageInfo;
import webcast.api.sub.SpaceTip;

public final class SpaceFeedViewHolder extends SpaceViewHolder {
   public final View itemView;
   public final SubSpaceFeedVM vm;
   public final ScalableTextView2 nameText;
   public final ScalableTextView2 memberCountText;
   public final ScalableTextView2 tipText;
   public final View footer;
   public final View memberContainer;
   /**
    * Its slotList supplies the avatar slots, and viewList holds the companion views shown or
    * hidden with them.
    */
   public final GuestSlotViews memberSlots;
   /**
    * Built in the constructor from a CommentHolderFactory2 over this holder; its value is read
    * only in bind's footer branch, where it is bound with a LiveSpaceMessage.
    */
   public final DeferredValue2 lazyHolder;

   public SpaceFeedViewHolder(View view, SubSpaceFeedVM vm) {
      super(view);
      this.itemView = view;
      this.vm = vm;
      this.nameText = (ScalableTextView2) view.findViewById(R.id.v55);
      this.memberCountText = (ScalableTextView2) view.findViewById(R.id.v53);
      this.tipText = (ScalableTextView2) view.findViewById(R.id.v5b);
      this.footer = view.findViewById(R.id.tv4);
      this.memberContainer = view.findViewById(R.id.nl4);
      this.memberSlots = new GuestSlotViews(this.memberContainer);
      this.lazyHolder = LazyFactory2.create(new CommentHolderFactory2(this));
   }

   @Override
   public final void bind(SpaceItem item, ExtraParamMarker extra) {
      // Any other extra type, or a null one, leaves every view untouched.
      if (extra instanceof SubSpaceFeedState) {
         SubSpaceFeedState state = (SubSpaceFeedState) extra;
         if (state != null) {
            HomePageInfo info = state.homePageInfo;
            if (info != null) {
               User anchorInfo = info.anchorInfo;
               if (anchorInfo != null) {
                  String nickName = anchorInfo.getNickName();
                  if (nickName != null) {
                     // isShowingDialog selects R.string.xph instead of R.string.ps1 as the
                     // nickname format; a null anchor or nickname keeps the old title.
                     this.nameText.setText(ViewUtils5.formatString(
                             DisplayUtils3.getStringResource(state.isShowingDialog ? R.string.xph : R.string.ps1),
                             Arrays.copyOf(new Object[]{nickName}, 1)
                     ));
                  }
               }
            }

            HomePageInfo countInfo = state.homePageInfo;
            long memberCount;
            if (countInfo != null) {
               memberCount = countInfo.memberCount;
            } else {
               memberCount = 0L;
            }

            // The count is narrowed to int only to choose the plural form; the full long goes
            // through formatCount for the shown number, and missing info gives 0.
            this.memberCountText.setText(DisplayUtils3.getQuantityStringFormatted(
                    R.plurals.o8,
                    (int) memberCount,
                    AvatarImageBinderCopy.formatCount(memberCount)
            ));
            HomePageInfo tipInfo = state.homePageInfo;
            if (tipInfo != null) {
               SpaceTip tip = tipInfo.tip;
               if (tip != null) {
                  String text = tip.text;
                  // The tip is visible only for non-blank text, a subscribed user and isSuperFan
                  // off; otherwise it is hidden (0 is View.VISIBLE, 8 is View.GONE).
                  if (text != null && !StringsKt.isBlank(text) && this.vm.isSubscribed() && !state.isSuperFan) {
                     SpaceTip currentTip = tipInfo.tip;
                     ViewUtils5.setVisibility(this.tipText, 0);
                     SpannableStringBuilder builder = new SpannableStringBuilder();
                     builder.append(currentTip != null ? currentTip.text : null);
                     // Types 2, 3 and 4 gain an action label; other types show the bare text
                     // without a link.
                     if (currentTip != null && (currentTip.spaceTipJumpType == 2
                             || currentTip.spaceTipJumpType == 3 || currentTip.spaceTipJumpType == 4)) {
                        builder.append(" ");
                        // start and end cover only the label: tip "Hi" with a label "Go" gives "Hi
                        // Go " and a span from 3 to 5.
                        int start = builder.length();
                        if (currentTip.spaceTipJumpType == 4) {
                           // Type 4 uses R.string.xpj while the dialog is showing and R.string.psb
                           // otherwise; types 2 and 3 use R.string.psc.
                           builder.append(DisplayUtils3.getStringResource(state.isShowingDialog ? R.string.xpj : R.string.psb));
                        } else {
                           builder.append(DisplayUtils3.getStringResource(R.string.psc));
                        }

                        int end = builder.length();
                        // Topic jumps get a fixed category attached to the tip
                        if (currentTip.spaceTipJumpType == 3) {
                           // The category is stored on the shared SpaceTip itself, so the span
                           // built below carries it to the click handler.
                           SpaceTopicInfo topicInfo = new SpaceTopicInfo();
                           SpaceTopicCategory category = new SpaceTopicCategory();
                           category.topicCategoryId = -1211L;
                           category.topicCategoryText = DisplayUtils3.getStringResource(R.string.xlh);
                           topicInfo.spaceTopicCategory = category;
                           currentTip.topicInfo = topicInfo;
                        }

                        builder.append(" ");
                        SpaceTipClickSpan span = new SpaceTipClickSpan(currentTip, this);

                        try {
                           // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; if setSpan throws, the error
                           // is swallowed and the label is left without a click target.
                           builder.setSpan(span, start, end, 33);
                        } catch (Throwable ignored) {
                        }

                        TextStyleHelper.applyTypefaceSpan(
                                builder,
                                start,
                                end,
                                33,
                                500
                        );
                        this.tipText.setText(builder);
                        // Needed for the TextView to deliver taps to the ClickableSpan.
                        this.tipText.setMovementMethod(LinkMovementMethod.getInstance());
                     } else {
                        this.tipText.setText(builder);
                     }
                  } else {
                     ViewUtils5.setVisibility(this.tipText, 8);
                  }
               } else {
                  ViewUtils5.setVisibility(this.tipText, 8);
               }
            } else {
               ViewUtils5.setVisibility(this.tipText, 8);
            }

            GuestSlotViews slots = this.memberSlots;
            HomePageInfo memberInfo = state.homePageInfo;
            List<User> memberList;
            if (memberInfo != null) {
               memberList = memberInfo.memberList;
            } else {
               memberList = null;
            }

            // index is counted by hand and only goes negative after wrapping past
            // Integer.MAX_VALUE, where the helper is called and throw null would raise a
            // NullPointerException.
            int index = 0;
            for (Object slot : slots.slotList) {
               int next = index + 1;
               if (index < 0) {
                  ListUtils16.throwIndexOverflow();
                  throw null;
               }

               AvatarView6 avatar = (AvatarView6) slot;
               // Slots beyond the member list are hidden: with 2 members and 3 slots, slots 0 and
               // 1 show avatars and slot 2 is gone; a null list hides every slot.
               if (memberList != null && memberList.size() > index) {
                  User user = memberList != null ? ListProtector.get(memberList, index) : null;
                  ViewUtils5.setViewVisibility(avatar, 0);
                  // viewList may be shorter than slotList, so an entry is toggled only when one
                  // exists at this index.
                  if (index < slots.viewList.size()) {
                     ViewUtils5.applyVisibility(0, ListProtector.get(slots.viewList, index));
                  }

                  AvatarImageBinderCopy.loadAvatar(
                          DimensionUtils2.fromPx(DpConverter2.dpToPx(18)),
                          user,
                          avatar
                  );
               } else {
                  ViewUtils5.setViewVisibility(avatar, 8);
                  if (index < slots.viewList.size()) {
                     ViewUtils5.applyVisibility(8, ListProtector.get(slots.viewList, index));
                  }
               }

               index = next;
            }

            // A fresh listener is added on each bind; it removes itself after its first layout
            // pass.
            ViewUtils5.addGlobalLayoutListener(
                    this.itemView.getViewTreeObserver(),
                    new SpaceFeedLayoutListener(this, state)
            );
            // Non-subscribers see the live room footer when a jump link exists
            ViewUtils5.applyVisibility(8, this.footer);
            if (!this.vm.isSubscribed()) {
               HomePageInfo jumpInfo = state.homePageInfo;
               String jumpUrl;
               if (jumpInfo != null) {
                  jumpUrl = jumpInfo.jumpUrl;
               } else {
                  jumpUrl = null;
               }

               if (StringUtils13.isNotEmpty(jumpUrl)) {
                  HomePageInfo roomInfoHolder = state.homePageInfo;
                  // The footer is shown only when roomInfo is also present; otherwise it stays
                  // hidden.
                  if (roomInfoHolder != null && roomInfoHolder.roomInfo != null && jumpUrl != null) {
                     ViewUtils5.applyVisibility(0, this.footer);
                     HomePageInfo pvInfo = state.homePageInfo;
                     // livePv is passed boxed, or null when home page info is missing;
                     // lazyHolder's value then binds this message with the same state.
                     LiveSpaceMessage message = new LiveSpaceMessage(jumpUrl, pvInfo != null ? Long.valueOf(pvInfo.livePv) : null);
                     ((SpaceViewHolder) this.lazyHolder.getValue()).bind(message, state);
                  }
               }
            }
            return;
         }
      }

   }
}
