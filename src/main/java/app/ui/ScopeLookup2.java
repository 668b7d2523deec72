/*
 * Maps UI host objects to their ability scopes and parents, and lists the scope marker classes
 * that a given class belongs to. resolveScope turns a HostActivity, Fragment, AssemHost or
 * ViewModelHost into its SearchTreeEntry, and parentOf steps one level up from such a host, a View
 * or an entry. Because the two accept overlapping kinds of object, a caller can alternate them to
 * climb a host hierarchy until parentOf yields null. scopeClassesOf answers from a fixed table
 * keyed on the hash of a class's canonical name, and debugSource builds a one-line report of each
 * step of an ability lookup in a scope. The static lazyScope field is the only state, and every
 * method is static and independent of it.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.assem.scope.LinkMicScope;
import com.bytedance.android.live.liveinteract.multihost.biz.helper.InteractTitleScope;
import com.bytedance.android.live.liveinteract.multihost.biz.helper.InteractionGuideScope;
import com.bytedance.android.live.liveinteract.multihost.biz.helper.MultiHostScope;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.MatchPowerUpScope;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.MatchScope;
import com.bytedance.android.live.scope.LiveFragmentScope;
import com.bytedance.android.live.walletclean.presentation.assem.WalletRechargePanelScope;
import com.bytedance.android.livesdk.chatroom.utils.LiveEmojiInputDialogFragmentScope;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.MixCardScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.dialog.PcsServicePlusOptinScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.BoardPageScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.CustomizedBoardScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.BoardSaveScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.BoardSceneryScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.IntelligentBoardTemplateForYouScope;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageScope;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailFragmentScope;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageScope;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.GiftAnchorPanelGiftPageScope;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.GiftAnchorPanelRecordPageScope;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.GiftAnchorPanelScope;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.CampaignPanelScope;
import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetScope;
import com.bytedance.pipo.stellar.base.fragment.StellarFragmentScope;
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.RavenDataScope;
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.RavenEventScope;
import com.ss.android.ugc.aweme.ad.comment.reviewtab.AdsReviewTabScope;
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.assem.DetailBottomKeyboardVScope;
import com.ss.android.ugc.aweme.comment.detailpage.bottombarv2.scope.DetailPageBottomBarScope;
import com.ss.android.ugc.aweme.comment.exposedcmt.FypExposedCommentScope;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.CommentKeyboardScope;
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerCellScope;
import com.ss.android.ugc.aweme.comment.photocomment.util.CommentPhotoDetailScope;
import com.ss.android.ugc.aweme.commentv2.CommentPageScope;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.TitleDescCellScope;
import com.ss.android.ugc.aweme.commentv2.keyboard.inboxquickcomment.SingleCommentKeyboardVScope;
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.scope.CommerceAgentFragmentScope;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.base.CommerceAgentAnswerCardScope;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.base.CommerceAgentSendCardScope;
import com.ss.android.ugc.aweme.commercialize.tcm.view.TcmOrderStatusVSCope;
import com.ss.android.ugc.aweme.detail.DetailFragmentScope;
import com.ss.android.ugc.aweme.detail.lynxcard.DetailLynxCardScope;
import com.ss.android.ugc.aweme.dsp.arch.AudioCardScope;
import com.ss.android.ugc.aweme.dsp.arch.FragmentScope;
import com.ss.android.ugc.aweme.dsp.journey.JourneyScope;
import com.ss.android.ugc.aweme.dsp.library.LibraryScope;
import com.ss.android.ugc.aweme.dsp.minittm.adjusttag.TabFragmentScope;
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelFragmentScope;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.di.PdpFragmentScope;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.SeaHeadViewHolderScope;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope;
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.bottom.EcVideoGuideBottomButtonScope;
import com.ss.android.ugc.aweme.ecommerce.mall.service.ability.ShopMainMixFragmentScope;
import com.ss.android.ugc.aweme.ecommerce.mix.base.MixContainerScope;
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.ability.EcSearchMiddlePagerContainerScope;
import com.ss.android.ugc.aweme.ecommerce.search.page.ECSearchPageScope;
import com.ss.android.ugc.aweme.ecommerce.search.page.ai.EcAISearchScope;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.SearchVerticalScope;
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.EcSearchNoCartFypBottomButtonScope;
import com.ss.android.ugc.aweme.ecommerce.search.vision.ability.PhotoSearchRootFragmentScope;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoScope;
import com.ss.android.ugc.aweme.explore.scope.ExploreFeedComponentScope;
import com.ss.android.ugc.aweme.explore.scope.ExploreFragmentContainerScope;
import com.ss.android.ugc.aweme.fangroup.joinpanel.scheme.FanGroupJoinPanelScope;
import com.ss.android.ugc.aweme.feed.adapter.CellInteractAreaScope;
import com.ss.android.ugc.aweme.feed.adapter.FeedBottomButtonContainerScope;
import com.ss.android.ugc.aweme.feed.adapter.PanelScope;
import com.ss.android.ugc.aweme.feed.adapter.VideoBottomDescLabelContainerScope;
import com.ss.android.ugc.aweme.feed.assem.addyours.mob.AddYoursBottomButtonScope;
import com.ss.android.ugc.aweme.feed.assem.earlyfeedback.EarlyFeedbackScope;
import com.ss.android.ugc.aweme.feed.assem.live.LiveNoticeCTABCope;
import com.ss.android.ugc.aweme.feed.assem.quickcomment.VideoQuickCommentScope;
import com.ss.android.ugc.aweme.feed.assem.quickreply.QuickDMFeedReplyScope;
import com.ss.android.ugc.aweme.feed.flexible.FlexibleRootFragmentScope;
import com.ss.android.ugc.aweme.feed.scope.LandscapeFeedScope;
import com.ss.android.ugc.aweme.feed.scope.LandscapeSplitScope;
import com.ss.android.ugc.aweme.feed.title.TitlePanelRootScope;
import com.ss.android.ugc.aweme.friendstab.ui.input.FriendsTextPublishKeyboardFragmentVScope;
import com.ss.android.ugc.aweme.friendstab.ui.tab.scope.FriendsFeedFragmentV3Scope;
import com.ss.android.ugc.aweme.friendstab.utils.FriendsFeedScope;
import com.ss.android.ugc.aweme.home.scope.WalletHomeScope;
import com.ss.android.ugc.aweme.im.actionbar.api.scope.ActionBarDataControllerScope;
import com.ss.android.ugc.aweme.im.actionbar.api.scope.ActionBarScope;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.scope.MessageRequestActivityScope;
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope;
import com.ss.android.ugc.aweme.im.creative.edit.impl.ui.IMEditPageScope;
import com.ss.android.ugc.aweme.im.creative.record.impl.framework.IMRecordPageScope;
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.util.EditShareScope;
import com.ss.android.ugc.aweme.im.ui.scope.HistorySearchFragmentScope;
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope;
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditFragmentScope;
import com.ss.android.ugc.aweme.inbox.search.InboxSearchFragmentScope;
import com.ss.android.ugc.aweme.inbox.widget.v2.FollowerFragmentScope;
import com.ss.android.ugc.aweme.inbox.widget.v2.InboxFragmentScope;
import com.ss.android.ugc.aweme.inbox.widget.v2.notification.NotificationResultFragmentScope;
import com.ss.android.ugc.aweme.interactive.task.game.result.scope.GameResultPageScope;
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareVSCope;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.ContactAssemScope;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.OperationAssemScope;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SendAssemScope;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.ShareImRootScope;
import com.ss.android.ugc.aweme.internalshare.impl.sharetouser.InternalShareDirectInputScope;
import com.ss.android.ugc.aweme.lemon.postmode.scope.LemonPostFragmentComponentScope;
import com.ss.android.ugc.aweme.minidrama.common.component.ad.DetailFeedFragmentScope;
import com.ss.android.ugc.aweme.minidrama.tab.v2.DramaTopTabMainFragmentScope;
import com.ss.android.ugc.aweme.minis.page.main.scope.MinisMainScope;
import com.ss.android.ugc.aweme.music.highlight.HighlightScope;
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleRenderScope;
import com.ss.android.ugc.aweme.notification.creator.vscope.CreatorNoticeTabScope;
import com.ss.android.ugc.aweme.notification.sysnotice.ability.SystemNotificationFragmentScope;
import com.ss.android.ugc.aweme.nows.ability.NowArchiveScope;
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.model.VideoPlayerFragmentScope;
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimFragmentScope;
import com.ss.android.ugc.aweme.poi.creator.PromoteStoresScope;
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailScope;
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiDishesGalleryScope;
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiGalleryScope;
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiRecommendDishesGalleryScope;
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitScope;
import com.ss.android.ugc.aweme.poi.revisit.view.PoiRevisitFragmentScope;
import com.ss.android.ugc.aweme.poi.search.PoiSearchScope;
import com.ss.android.ugc.aweme.poi.videopublish.PoiPublishExtensionScope;
import com.ss.android.ugc.aweme.popularfeed.scope.FeedPopularFragmentScope;
import com.ss.android.ugc.aweme.profile.tab.profiletab.base.basebusiness.ProfileTabBarScope;
import com.ss.android.ugc.aweme.protocol.PhotoViewCellScope;
import com.ss.android.ugc.aweme.scope.MainActivityScope;
import com.ss.android.ugc.aweme.scope.MainFragmentScope;
import com.ss.android.ugc.aweme.scope.MainPageFragmentScope;
import com.ss.android.ugc.aweme.scope.PhotoSlideScope;
import com.ss.android.ugc.aweme.scope.PostModeDetailScope;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.grid.communication.SearchGridScope;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.horizontallist.communication.SearchHorizontalListScope;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.core.SearchUIComponentScope;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardScope;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.scope.SearchPlayerScope;
import com.ss.android.ugc.aweme.search.detail.bottom.SearchDetailBottomBarScope;
import com.ss.android.ugc.aweme.search.detail.comment.ability.SearchDetailCommentScope;
import com.ss.android.ugc.aweme.search.detail.keyframe.vscope.SearchDetailKeyFrameBottomAssemVScope;
import com.ss.android.ugc.aweme.search.detail.keyframe.vscope.SearchDetailKeyFrameBottomTriggerVScope;
import com.ss.android.ugc.aweme.search.entry.commenticon.communication.CommentRootFragmentScope;
import com.ss.android.ugc.aweme.search.entry.searchbox.communication.SearchBoxComponentScope;
import com.ss.android.ugc.aweme.search.entry.visualsearch.communication.VisualSearchTagContainerScope;
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentScope;
import com.ss.android.ugc.aweme.search.pages.choosemusic.core.ui.communication.ChooseSearchMusicScope;
import com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.lynx.communication.SearchMusicMiddlePageScope;
import com.ss.android.ugc.aweme.search.pages.core.ui.assem.SearchContainerFragmentScope;
import com.ss.android.ugc.aweme.search.pages.result.common.research.core.vability.SearchFragmentScope;
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoScope;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchCLASubtitleClickScope;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchCLASubtitleScope;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoScope;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.SearchImageLandingScope;
import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.container.SearchNimbleContainerCardScope;
import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.container.vertical.SearchVerticalNimbleScope;
import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.SearchPovLandingPageVScope;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.aggregatedvideo.common.ui.VideoSubCardScope;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentSource;
import com.ss.android.ugc.aweme.search.pages.sevensplitscreen.ability.SearchSevenSplitScreenRootFragmentScope;
import com.ss.android.ugc.aweme.search.pages.visualsearch.historysearch.ability.VisualSearchHistoryFragmentScope;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.VisualSearchRootFragmentScope;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.ability.SmartSearchRootFragmentScope;
import com.ss.android.ugc.aweme.series.commonfeed.component.bottombanner.BannerInteractAreaScope;
import com.ss.android.ugc.aweme.sidebar.components.protocol.SideBarScope;
import com.ss.android.ugc.aweme.stemfeed.scope.StemFeedFragmentScope;
import com.ss.android.ugc.aweme.story.feed.guidecard.ability.StoryGuideCardScope;
import com.ss.android.ugc.aweme.story.feed.immersive.protocol.StoryGalleryActivityScope;
import com.ss.android.ugc.aweme.story.feed.immersive.scope.StoryBottomBarScope;
import com.ss.android.ugc.aweme.story.feed.immersive.scope.StoryTitleBarScope;
import com.ss.android.ugc.aweme.tako.arch.scope.TakoFragmentScope;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerCardScope;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoCardCellScope;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoMixCardComponentScope;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoSendCardScope;
import com.ss.android.ugc.aweme.tako.camera.record.TakoSurfaceScope;
import com.ss.android.ugc.aweme.tako.detail.keyframe.vscope.TakoDetailKeyFrameBottomAssemVScope;
import com.ss.android.ugc.aweme.tako.detail.keyframe.vscope.TakoDetailKeyFrameBottomTriggerVScope;
import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoCreateTemplateScope;
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoMultiImagePreviewScope;
import com.ss.android.ugc.aweme.topicfeed.scope.TopicFeedFragmentScope;
import com.ss.android.ugc.aweme.translation.ui.TranslationStatusScope;
import com.ss.android.ugc.aweme.ui.page.CollabEditPageScope;
import com.ss.android.ugc.feed.platform.cell.RootCellScope;
import com.ss.android.ugc.feed.platform.cell.interact.info.annotation.VideoAnnotationContainerScope;
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.assem.FcpContainerScope;
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoMetaContainerScope;
import com.ss.android.ugc.feed.platform.container.scope.BottomBarComponentScope;
import com.ss.android.ugc.feed.platform.container.scope.CommonBannerProviderScope;
import com.ss.android.ugc.feed.platform.container.scope.CommonVideoCellScope;
import com.ss.android.ugc.feed.platform.container.scope.FcpMetaTagContainerScope;
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope;
import com.ss.android.ugc.feed.platform.container.scope.VideoTagComponentScope;
import com.ss.android.ugc.feed.platform.panel.RootPanelScope;
import com.ss.android.ugc.nearby.container.NearbyFragmentScope;
import com.ss.android.ugc.nearby.roaming.NearbyRegionScope;
import com.ss.android.ugc.now.interaction.CommentListFragmentScope;
import com.ss.android.ugc.now.interaction.InteractionFragmentScope;
import com.ss.android.ugc.profile.business.profile.tab.card.protocol.GuideCardScope;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsScope;
import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowScope;
import com.ss.android.ugc.profile.platform.business.navbar.base.NavbarScope;
import com.ss.android.ugc.profile.platform.standard.protocol.ProfilePlatformScope;
import com.ss.android.ugc.tiktok.addyours.hub.AddYoursHubScope;
import com.ss.android.ugc.tiktok.addyours.ui.fragment.AddYoursDetailScope;
import com.ss.android.ugc.tiktok.addyours.ui.fragment.AddYoursInviteScope;
import com.ss.android.ugc.tiktok.im.contact.selector.api.scope.ContactSelectorFragmentScope;
import com.ss.android.ugc.tiktok.im.contact.selector.api.scope.SelectorContentPageContainerScope;

import java.util.List;

/**
 * All members are static, so the class is used without creating an instance, and the final
 * modifier keeps these lookups from being overridden by a subclass.
 */
public final class ScopeLookup2 {

    /**
     * Built once, during class initialization, by passing a new ScopeFactory to
     * LazyFactory2.createLazy; being static and final, the same DeferredValue2 is shared by every
     * caller and can never be reassigned. No method in this class reads it, so it is reached only
     * through direct access to the field.
     */
    public static final DeferredValue2 lazyScope = LazyFactory2.createLazy(new ScopeFactory());

    /**
     * Chooses how to obtain a scope from the runtime type of the argument, trying HostActivity,
     * Fragment, AssemHost and ViewModelHost in that order and taking the first match. An object
     * that is already a SearchTreeEntry is handed back as it is. Anything else, including null
     * (instanceof is false for null) and plain View objects, yields null, so callers must check
     * the result. The View case differs from parentOf, which does accept views.
     */
    public static final SearchTreeEntry resolveScope(Object instance) {
        // Starting from null is what makes every unmatched type fall through to a null result at
        // the end.
        SearchTreeEntry scope = null;
        // HostActivity is tested first, so an object that is both a HostActivity and one of the
        // later types always takes this branch and never reaches the others.
        if (instance instanceof HostActivity) {
            // The second argument is left null here, just as in the fragment branch below.
            scope = AbilityScope.hostScope((HostActivity) instance, null);
        } else if (instance instanceof Fragment) {
            // Any Fragment subclass matches here; whether it is attached or nested is not checked
            // at this point.
            scope = AbilityScope.fragmentScope((Fragment) instance, null);
        } else if (instance instanceof AssemHost) {
            // Assem hosts are not passed to AbilityScope; their scope is fetched from
            // AbilityRegistry instead.
            scope = AbilityRegistry.getScope((AssemHost) instance);
        } else if (instance instanceof ViewModelHost) {
            // View-model hosts go through AbilityScopeProvider, a third source of scopes separate
            // from AbilityScope and AbilityRegistry.
            scope = AbilityScopeProvider.scopeOf((ViewModelHost) instance);
        } else {
            // This test comes last, so an object that is both a scope entry and one of the host
            // types above is resolved as a host rather than returned as itself. For a plain entry
            // e the call is idempotent: resolveScope(e) returns e, so feeding a non-null result
            // back in gives the same object.
            if (instance instanceof SearchTreeEntry) {
                // Returns directly instead of assigning to scope, since nothing further needs
                // doing with an existing entry.
                return (SearchTreeEntry) instance;
            }
        }
        // Holds whatever a branch produced, which may itself be null if the matched lookup found
        // nothing.
        return scope;
    }

    // Looks up the scopes of a class by the hash of its canonical name.
    public static final List<Class<Object>> scopeClassesOf(Class<?> clazz) {
        // Declared as a raw Class array because one case can mix several unrelated scope types;
        // the raw list built from it is later returned as List<Class<Object>> through an unchecked
        // conversion.
        Class[] scopeClasses;
        // The class must have a canonical name: for a class without one, getCanonicalName returns
        // null and the hashCode call below throws NullPointerException. A nested class is keyed by
        // its dotted form (Outer.Inner), not by getName's Outer$Inner, and the two forms hash to
        // different values.
        String qualifiedName = clazz.getCanonicalName();
        // String.hashCode is fixed by the Java specification as s[0]*31^(n-1) + ... + s[n-1] in
        // int arithmetic, so a name hashes the same on every run and device. For example "ab"
        // gives 97*31 + 98 = 3105, which matches no case label and so goes to default. Matching is
        // by hash alone; the name itself is never compared, so any name whose hash equals a label
        // receives that label's scopes.
        switch (qualifiedName.hashCode()) {
            // Each case builds a fresh array on every call, so successive calls for the same class
            // never share an array.
            case -2134517744:
                scopeClasses = new Class[]{SearchPlayerScope.class};
                break;
            case -2104937216:
                scopeClasses = new Class[]{CommentListFragmentScope.class};
                break;
            case -2084628298:
                scopeClasses = new Class[]{LiveEmojiInputDialogFragmentScope.class};
                break;
            case -2084430433:
                scopeClasses = new Class[]{TranslationStatusScope.class};
                break;
            case -2056145780:
                scopeClasses = new Class[]{CommentInnerCellScope.class};
                break;
            case -2055274713:
                scopeClasses = new Class[]{MixCardScope.class};
                break;
            case -2042693600:
                scopeClasses = new Class[]{ECSearchPageScope.class};
                break;
            case -2036996255:
                scopeClasses = new Class[]{SearchResultFragmentScope.class};
                break;
            case -2027317921:
                scopeClasses = new Class[]{TakoCreateTemplateScope.class};
                break;
            case -2006464570:
                scopeClasses = new Class[]{CellInteractAreaScope.class};
                break;
            case -2005867118:
                // When a case lists two or more scopes, the returned list keeps them in the order
                // written, here RavenEventScope first and RavenDataScope second.
                scopeClasses = new Class[]{RavenEventScope.class, RavenDataScope.class};
                break;
            case -2002131048:
                scopeClasses = new Class[]{SearchFragmentScope.class};
                break;
            case -1990187301:
                scopeClasses = new Class[]{SeaPdpFragmentScope.class};
                break;
            case -1989202358:
                scopeClasses = new Class[]{SearchCardScope.class};
                break;
            case -1987814245:
                // A two-scope result: SearchVideoScope at index 0, SearchCLASubtitleClickScope at
                // index 1.
                scopeClasses = new Class[]{SearchVideoScope.class, SearchCLASubtitleClickScope.class};
                break;
            case -1950174511:
                scopeClasses = new Class[]{TakoMixCardComponentScope.class};
                break;
            case -1946182036:
                scopeClasses = new Class[]{FeedPopularFragmentScope.class};
                break;
            case -1921604184:
                scopeClasses = new Class[]{CampusFlowScope.class};
                break;
            case -1906364372:
                // Different labels can map to the same scope class, so one scope is reached from
                // many keys; TopicFeedFragmentScope, for instance, is the result of more than ten
                // cases.
                scopeClasses = new Class[]{TopicFeedFragmentScope.class};
                break;
            case -1906364371:
                scopeClasses = new Class[]{TopicFeedFragmentScope.class};
                break;
            case -1904872155:
                scopeClasses = new Class[]{SearchHorizontalListScope.class};
                break;
            case -1890032488:
                scopeClasses = new Class[]{FriendsFeedFragmentV3Scope.class};
                break;
            case -1887089139:
                scopeClasses = new Class[]{GameResultPageScope.class};
                break;
            case -1867628725:
                scopeClasses = new Class[]{ShareImRootScope.class};
                break;
            case -1859355105:
                scopeClasses = new Class[]{VideoMetaContainerScope.class};
                break;
            case -1858839323:
                scopeClasses = new Class[]{VisualSearchRootFragmentScope.class};
                break;
            case -1857608731:
                scopeClasses = new Class[]{ProfileTabBarScope.class};
                break;
            case -1812965106:
                scopeClasses = new Class[]{VideoSubCardScope.class};
                break;
            case -1805047585:
                scopeClasses = new Class[]{TakoDetailKeyFrameBottomTriggerVScope.class};
                break;
            case -1801777670:
                scopeClasses = new Class[]{SearchFragmentScope.class};
                break;
            case -1788470484:
                scopeClasses = new Class[]{EcVideoGuideBottomButtonScope.class};
                break;
            case -1785502189:
                // TakoFragmentScope comes before TakoMultiImagePreviewScope here, and the same
                // pair in the same order is returned again for another label further down.
                scopeClasses = new Class[]{TakoFragmentScope.class, TakoMultiImagePreviewScope.class};
                break;
            case -1772576120:
                scopeClasses = new Class[]{PhotoSlideScope.class};
                break;
            case -1771510138:
                // VideoCellScope is the scope with the most labels in this table, so finding it in
                // a result says little about which specific class was passed in.
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case -1771220873:
                scopeClasses = new Class[]{CommerceAgentSendCardScope.class};
                break;
            case -1768757260:
                scopeClasses = new Class[]{HistorySearchFragmentScope.class};
                break;
            case -1767172570:
                scopeClasses = new Class[]{ContactSelectorFragmentScope.class};
                break;
            case -1745278508:
                scopeClasses = new Class[]{NavbarScope.class};
                break;
            case -1701629269:
                scopeClasses = new Class[]{NotificationResultFragmentScope.class};
                break;
            case -1687457743:
                scopeClasses = new Class[]{RootPanelScope.class};
                break;
            case -1658083618:
                scopeClasses = new Class[]{MultiHostScope.class};
                break;
            case -1654901441:
                // Here VideoCellScope comes with CommonVideoCellScope, while other labels return
                // either of the two on its own.
                scopeClasses = new Class[]{VideoCellScope.class, CommonVideoCellScope.class};
                break;
            case -1652822058:
                scopeClasses = new Class[]{LiveFragmentScope.class};
                break;
            case -1652755029:
                scopeClasses = new Class[]{LinkMicScope.class};
                break;
            case -1637423932:
                scopeClasses = new Class[]{AddYoursBottomButtonScope.class};
                break;
            case -1636422406:
                scopeClasses = new Class[]{BulletinFragmentScope.class};
                break;
            case -1631962246:
                scopeClasses = new Class[]{ShopMainMixFragmentScope.class};
                break;
            case -1627100918:
                scopeClasses = new Class[]{CreatorNoticeTabScope.class};
                break;
            case -1616564642:
                scopeClasses = new Class[]{TakoSendCardScope.class};
                break;
            case -1606058149:
                scopeClasses = new Class[]{TranslationStatusScope.class};
                break;
            case -1602175514:
                scopeClasses = new Class[]{SearchDetailBottomBarScope.class};
                break;
            case -1591297363:
                scopeClasses = new Class[]{SearchPovLandingPageVScope.class};
                break;
            case -1585356909:
                scopeClasses = new Class[]{BulletinFragmentScope.class};
                break;
            case -1572115483:
                scopeClasses = new Class[]{SubSpaceDetailFragmentScope.class};
                break;
            case -1545335901:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case -1515372478:
                scopeClasses = new Class[]{EcSearchMiddlePagerContainerScope.class};
                break;
            case -1498738039:
                scopeClasses = new Class[]{CommentPageScope.class};
                break;
            case -1490700451:
                scopeClasses = new Class[]{VideoTagComponentScope.class};
                break;
            case -1488224799:
                scopeClasses = new Class[]{PoiPublishExtensionScope.class};
                break;
            case -1464118425:
                scopeClasses = new Class[]{SendAssemScope.class};
                break;
            case -1456201684:
                scopeClasses = new Class[]{InboxFragmentScope.class};
                break;
            case -1433292230:
                scopeClasses = new Class[]{SearchBoxComponentScope.class};
                break;
            case -1409806425:
                scopeClasses = new Class[]{TakoFragmentScope.class};
                break;
            case -1393202620:
                scopeClasses = new Class[]{SelectorContentPageContainerScope.class};
                break;
            case -1368801365:
                scopeClasses = new Class[]{GuideCardScope.class};
                break;
            case -1365421664:
                scopeClasses = new Class[]{TopicFeedFragmentScope.class};
                break;
            case -1362348535:
                scopeClasses = new Class[]{MixContainerScope.class};
                break;
            case -1360001224:
                scopeClasses = new Class[]{GiftAnchorPanelScope.class};
                break;
            case -1349227419:
                scopeClasses = new Class[]{QuickDMFeedReplyScope.class};
                break;
            case -1344517303:
                scopeClasses = new Class[]{SearchGridScope.class};
                break;
            case -1343354853:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case -1315108572:
                scopeClasses = new Class[]{FindSchoolFriendsScope.class};
                break;
            case -1286960942:
                scopeClasses = new Class[]{PhotoSearchRootFragmentScope.class};
                break;
            case -1285970045:
                scopeClasses = new Class[]{DetailPageBottomBarScope.class};
                break;
            case -1278980258:
                scopeClasses = new Class[]{VideoPlayerFragmentScope.class};
                break;
            case -1243989479:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case -1221863294:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case -1199228213:
                scopeClasses = new Class[]{VideoSubCardScope.class};
                break;
            case -1175813632:
                // The only case with three scopes; the list comes back as TitlePanelRootScope,
                // CommentRootFragmentScope, CommentPageScope, so its size is 3.
                scopeClasses = new Class[]{TitlePanelRootScope.class, CommentRootFragmentScope.class, CommentPageScope.class};
                break;
            case -1171373722:
                scopeClasses = new Class[]{MatchScope.class};
                break;
            case -1149532754:
                scopeClasses = new Class[]{SearchFragmentScope.class};
                break;
            case -1109711039:
                scopeClasses = new Class[]{BottomBarComponentScope.class};
                break;
            case -1105884824:
                scopeClasses = new Class[]{PoiGalleryScope.class};
                break;
            case -1089025460:
                scopeClasses = new Class[]{CommerceAgentFragmentScope.class};
                break;
            case -1086396140:
                scopeClasses = new Class[]{DramaTopTabMainFragmentScope.class};
                break;
            case -1086361239:
                scopeClasses = new Class[]{PoiRevisitFragmentScope.class};
                break;
            case -1077393433:
                scopeClasses = new Class[]{CampaignPanelScope.class};
                break;
            case -1057154648:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case -1049408778:
                scopeClasses = new Class[]{CommentKeyboardScope.class};
                break;
            case -1048489475:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case -1034780811:
                scopeClasses = new Class[]{SearchVerticalScope.class};
                break;
            case -1027908171:
                scopeClasses = new Class[]{FeedBottomButtonContainerScope.class};
                break;
            case -1014138488:
                scopeClasses = new Class[]{FollowerFragmentScope.class};
                break;
            case -975096015:
                scopeClasses = new Class[]{PoiClaimFragmentScope.class};
                break;
            case -967785960:
                scopeClasses = new Class[]{SearchFragmentScope.class};
                break;
            case -960547254:
                scopeClasses = new Class[]{BannerInteractAreaScope.class};
                break;
            case -940699097:
                scopeClasses = new Class[]{LinkMicScope.class};
                break;
            case -938638404:
                scopeClasses = new Class[]{FcpContainerScope.class};
                break;
            case -926518651:
                scopeClasses = new Class[]{FragmentScope.class};
                break;
            case -921574820:
                scopeClasses = new Class[]{ExploreFeedComponentScope.class};
                break;
            case -900240837:
                scopeClasses = new Class[]{SearchMusicMiddlePageScope.class};
                break;
            case -877450963:
                scopeClasses = new Class[]{SearchFragmentScope.class};
                break;
            case -877363999:
                scopeClasses = new Class[]{ExploreFeedComponentScope.class};
                break;
            case -846478621:
                scopeClasses = new Class[]{TopicFeedFragmentScope.class};
                break;
            case -840422530:
                scopeClasses = new Class[]{FanGroupJoinPanelScope.class};
                break;
            case -835021819:
                scopeClasses = new Class[]{SideBarScope.class};
                break;
            case -803900759:
                scopeClasses = new Class[]{ActionBarDataControllerScope.class};
                break;
            case -802852593:
                scopeClasses = new Class[]{TabFragmentScope.class};
                break;
            case -721834929:
                scopeClasses = new Class[]{SearchPlayerScope.class};
                break;
            case -713197691:
                scopeClasses = new Class[]{SingleCommentKeyboardVScope.class};
                break;
            case -702298763:
                scopeClasses = new Class[]{IMEditPageScope.class};
                break;
            case -693459058:
                scopeClasses = new Class[]{SearchVerticalScope.class};
                break;
            case -677205291:
                scopeClasses = new Class[]{EarlyFeedbackScope.class};
                break;
            case -676746501:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case -643858183:
                scopeClasses = new Class[]{TakoDetailKeyFrameBottomAssemVScope.class};
                break;
            case -624003238:
                scopeClasses = new Class[]{DetailFeedFragmentScope.class};
                break;
            case -572231513:
                scopeClasses = new Class[]{VideoSubCardScope.class};
                break;
            case -552670043:
                scopeClasses = new Class[]{VideoTagComponentScope.class};
                break;
            case -546169605:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case -544288268:
                scopeClasses = new Class[]{ECSearchPageScope.class};
                break;
            case -534792762:
                scopeClasses = new Class[]{BoardSaveScope.class};
                break;
            case -527733476:
                scopeClasses = new Class[]{TopicFeedFragmentScope.class};
                break;
            case -527733475:
                scopeClasses = new Class[]{TopicFeedFragmentScope.class};
                break;
            case -527733474:
                scopeClasses = new Class[]{TopicFeedFragmentScope.class};
                break;
            case -527733473:
                scopeClasses = new Class[]{TopicFeedFragmentScope.class};
                break;
            case -518014394:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case -484335496:
                scopeClasses = new Class[]{CommentPageScope.class};
                break;
            case -468290587:
                scopeClasses = new Class[]{BulletinFragmentScope.class};
                break;
            case -467664744:
                scopeClasses = new Class[]{VisualSearchTagContainerScope.class};
                break;
            case -465135313:
                scopeClasses = new Class[]{PanelScope.class};
                break;
            case -464645713:
                scopeClasses = new Class[]{StoryGalleryActivityScope.class};
                break;
            case -455130301:
                scopeClasses = new Class[]{FriendsFeedFragmentV3Scope.class};
                break;
            case -453155410:
                scopeClasses = new Class[]{CommonVideoCellScope.class};
                break;
            case -425013710:
                scopeClasses = new Class[]{VideoAnnotationContainerScope.class};
                break;
            case -411261796:
                scopeClasses = new Class[]{ExploreFragmentContainerScope.class};
                break;
            case -408720268:
                scopeClasses = new Class[]{CellInteractAreaScope.class};
                break;
            case -408291522:
                scopeClasses = new Class[]{GiftAnchorPanelGiftPageScope.class};
                break;
            case -407418683:
                scopeClasses = new Class[]{SeaHeadViewHolderScope.class};
                break;
            case -404315768:
                scopeClasses = new Class[]{NearbyRegionScope.class};
                break;
            case -401933125:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case -395798047:
                scopeClasses = new Class[]{InternalShareDirectInputScope.class};
                break;
            case -390512940:
                scopeClasses = new Class[]{ChatRoomScope.class};
                break;
            case -387493606:
                scopeClasses = new Class[]{SearchPlayerScope.class};
                break;
            case -386557129:
                scopeClasses = new Class[]{CommentRootFragmentScope.class};
                break;
            case -381376915:
                scopeClasses = new Class[]{SearchCLASubtitleScope.class};
                break;
            case -369283029:
                scopeClasses = new Class[]{SearchPlayerScope.class};
                break;
            case -284499256:
                scopeClasses = new Class[]{SearchMusicMiddlePageScope.class};
                break;
            case -280139755:
                scopeClasses = new Class[]{RootCellScope.class};
                break;
            case -263195922:
                scopeClasses = new Class[]{VisualSearchHistoryFragmentScope.class};
                break;
            case -257350380:
                scopeClasses = new Class[]{FlexibleRootFragmentScope.class};
                break;
            case -254319450:
                scopeClasses = new Class[]{ProfilePlatformScope.class};
                break;
            case -239675944:
                scopeClasses = new Class[]{PhotoSearchRootFragmentScope.class};
                break;
            case -237922348:
                scopeClasses = new Class[]{EcSearchNoCartFypBottomButtonScope.class};
                break;
            case -237138791:
                scopeClasses = new Class[]{HighlightScope.class};
                break;
            case -234952923:
                scopeClasses = new Class[]{OperationAssemScope.class};
                break;
            case -227520207:
                scopeClasses = new Class[]{SearchDetailKeyFrameBottomTriggerVScope.class};
                break;
            case -220480886:
                scopeClasses = new Class[]{SearchCLASubtitleScope.class};
                break;
            case -217008280:
                scopeClasses = new Class[]{TakoAnswerCardScope.class};
                break;
            case -216612277:
                scopeClasses = new Class[]{LiveNoticeCTABCope.class};
                break;
            case -208339241:
                scopeClasses = new Class[]{SearchPlayerScope.class};
                break;
            case -171145753:
                scopeClasses = new Class[]{SearchHorizontalListScope.class};
                break;
            case -165279679:
                scopeClasses = new Class[]{PcsServicePlusOptinScope.class};
                break;
            case -150664603:
                scopeClasses = new Class[]{StellarFragmentScope.class};
                break;
            case -145986708:
                scopeClasses = new Class[]{PostModeDetailScope.class};
                break;
            case -126511029:
                scopeClasses = new Class[]{SearchVerticalScope.class};
                break;
            case -122968496:
                scopeClasses = new Class[]{BoardPageScope.class};
                break;
            case -114893246:
                scopeClasses = new Class[]{MessageRequestActivityScope.class};
                break;
            case -112314384:
                scopeClasses = new Class[]{EcTakePhotoScope.class};
                break;
            case -73768173:
                scopeClasses = new Class[]{VideoBottomDescLabelContainerScope.class};
                break;
            case -57893017:
                scopeClasses = new Class[]{SearchDetailKeyFrameBottomAssemVScope.class};
                break;
            case -20426534:
                scopeClasses = new Class[]{CommerceAgentFragmentScope.class};
                break;
            case -2543091:
                scopeClasses = new Class[]{SearchDetailCommentScope.class};
                break;
            case 3378297:
                scopeClasses = new Class[]{InteractionFragmentScope.class};
                break;
            case 8464934:
                scopeClasses = new Class[]{FriendsFeedScope.class};
                break;
            case 9666320:
                scopeClasses = new Class[]{TabFragmentScope.class};
                break;
            case 19141621:
                scopeClasses = new Class[]{SearchTopFragmentSource.class};
                break;
            case 47049963:
                scopeClasses = new Class[]{LibraryScope.class};
                break;
            case 49136189:
                scopeClasses = new Class[]{SearchHorizontalListScope.class};
                break;
            case 67714502:
                scopeClasses = new Class[]{CommentKeyboardScope.class};
                break;
            case 111543259:
                scopeClasses = new Class[]{RootCellScope.class};
                break;
            case 131376383:
                scopeClasses = new Class[]{ChooseSearchMusicScope.class};
                break;
            case 134288843:
                scopeClasses = new Class[]{SearchHorizontalListScope.class};
                break;
            case 198502316:
                scopeClasses = new Class[]{PoiRecommendDishesGalleryScope.class};
                break;
            case 205663415:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case 221764739:
                scopeClasses = new Class[]{TakoMultiImagePreviewScope.class};
                break;
            case 229787986:
                scopeClasses = new Class[]{SystemNotificationFragmentScope.class};
                break;
            case 271564615:
                scopeClasses = new Class[]{VisualSearchRootFragmentScope.class};
                break;
            case 277349653:
                // Written with its full package because a different class of the same simple name,
                // SubSpaceDetailFragmentScope, is already imported from another package, and Java
                // allows only one single-type import per simple name.
                scopeClasses = new Class[]{com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailFragmentScope.class};
                break;
            case 290258766:
                scopeClasses = new Class[]{AudioCardScope.class};
                break;
            case 303194441:
                scopeClasses = new Class[]{MainPageFragmentScope.class};
                break;
            case 325160030:
                scopeClasses = new Class[]{CommentPageScope.class};
                break;
            case 325160031:
                scopeClasses = new Class[]{CommentPageScope.class};
                break;
            case 348209159:
                scopeClasses = new Class[]{RootPanelScope.class};
                break;
            case 350211234:
                scopeClasses = new Class[]{SearchCLASubtitleClickScope.class};
                break;
            case 352067607:
                scopeClasses = new Class[]{MainActivityScope.class};
                break;
            case 353507820:
                scopeClasses = new Class[]{PoiDishesGalleryScope.class};
                break;
            case 426172392:
                scopeClasses = new Class[]{MatchScope.class};
                break;
            case 432376585:
                scopeClasses = new Class[]{LandscapeSplitScope.class};
                break;
            case 438073930:
                // LandscapeFeedScope is listed before CommonVideoCellScope, so index 0 of this
                // result is the landscape scope.
                scopeClasses = new Class[]{LandscapeFeedScope.class, CommonVideoCellScope.class};
                break;
            case 438909828:
                scopeClasses = new Class[]{SearchVideoScope.class};
                break;
            case 472576449:
                scopeClasses = new Class[]{QuickDMFeedReplyScope.class};
                break;
            case 482160091:
                scopeClasses = new Class[]{BundlePanelFragmentScope.class};
                break;
            case 482979823:
                scopeClasses = new Class[]{PdpFragmentScope.class};
                break;
            case 486862223:
                scopeClasses = new Class[]{SearchUIComponentScope.class};
                break;
            case 492470864:
                scopeClasses = new Class[]{SearchFragmentScope.class};
                break;
            case 494074270:
                scopeClasses = new Class[]{DetailBottomKeyboardVScope.class};
                break;
            case 494891358:
                scopeClasses = new Class[]{SearchPlayerScope.class};
                break;
            case 519837796:
                scopeClasses = new Class[]{RecBoardTemplatesPageScope.class};
                break;
            case 524344290:
                scopeClasses = new Class[]{SearchContainerFragmentScope.class};
                break;
            case 530326693:
                scopeClasses = new Class[]{MatchScope.class};
                break;
            case 549443090:
                scopeClasses = new Class[]{TopicFeedFragmentScope.class};
                break;
            case 553872877:
                scopeClasses = new Class[]{SubWaveEmotePageScope.class};
                break;
            case 555730631:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case 556042200:
                scopeClasses = new Class[]{InteractTitleScope.class};
                break;
            case 565580622:
                scopeClasses = new Class[]{NearbyFragmentScope.class};
                break;
            case 573276719:
                scopeClasses = new Class[]{CollabEditPageScope.class};
                break;
            case 573850906:
                scopeClasses = new Class[]{PhotoViewCellScope.class};
                break;
            case 596106803:
                scopeClasses = new Class[]{TopicFeedFragmentScope.class};
                break;
            case 598518425:
                scopeClasses = new Class[]{EcAISearchScope.class};
                break;
            case 626113610:
                scopeClasses = new Class[]{TakoFragmentScope.class};
                break;
            case 627088573:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case 628057954:
                scopeClasses = new Class[]{DetailFragmentScope.class};
                break;
            case 643851182:
                scopeClasses = new Class[]{SearchPlayerScope.class};
                break;
            case 683138905:
                scopeClasses = new Class[]{MainActivityScope.class};
                break;
            case 685268328:
                scopeClasses = new Class[]{LinkMicScope.class};
                break;
            case 688836250:
                scopeClasses = new Class[]{MainFragmentScope.class};
                break;
            case 699778421:
                scopeClasses = new Class[]{AdsReviewTabScope.class};
                break;
            case 701541796:
                // A worked trace: a class whose canonical name hashes to 701541796 lands here, the
                // two-element array is built, and the method returns a list of size 2 with
                // SearchCardScope first and SearchCLASubtitleScope second.
                scopeClasses = new Class[]{SearchCardScope.class, SearchCLASubtitleScope.class};
                break;
            case 721741016:
                scopeClasses = new Class[]{PanelScope.class};
                break;
            case 727562609:
                scopeClasses = new Class[]{ContactSelectorFragmentScope.class};
                break;
            case 729750295:
                scopeClasses = new Class[]{WalletRechargePanelScope.class};
                break;
            case 751905320:
                scopeClasses = new Class[]{ActionBarScope.class};
                break;
            case 775225114:
                scopeClasses = new Class[]{SearchVerticalScope.class};
                break;
            case 785928008:
                scopeClasses = new Class[]{RootCellScope.class};
                break;
            case 805390446:
                scopeClasses = new Class[]{StemFeedFragmentScope.class};
                break;
            case 819470803:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case 831840625:
                scopeClasses = new Class[]{BoardSceneryScope.class};
                break;
            case 832022906:
                scopeClasses = new Class[]{SmartSearchRootFragmentScope.class};
                break;
            case 835436468:
                scopeClasses = new Class[]{JourneyScope.class};
                break;
            case 845052826:
                // Returns the same pair, in the same order, as another label earlier in the table.
                scopeClasses = new Class[]{TakoFragmentScope.class, TakoMultiImagePreviewScope.class};
                break;
            case 882326271:
                scopeClasses = new Class[]{ContactAssemScope.class};
                break;
            case 899397942:
                scopeClasses = new Class[]{ChatRoomScope.class};
                break;
            case 901725015:
                scopeClasses = new Class[]{RootCellScope.class};
                break;
            case 919442117:
                scopeClasses = new Class[]{LiveFragmentScope.class};
                break;
            case 919871871:
                scopeClasses = new Class[]{IMRecordPageScope.class};
                break;
            case 930941814:
                scopeClasses = new Class[]{CommonVideoCellScope.class};
                break;
            case 937658203:
                scopeClasses = new Class[]{TakoCardCellScope.class};
                break;
            case 938177895:
                scopeClasses = new Class[]{FcpContainerScope.class};
                break;
            case 953901732:
                scopeClasses = new Class[]{StoryTitleBarScope.class};
                break;
            case 959250132:
                scopeClasses = new Class[]{SearchResultFragmentScope.class};
                break;
            case 988018184:
                scopeClasses = new Class[]{SearchVerticalNimbleScope.class};
                break;
            case 995426343:
                scopeClasses = new Class[]{EditShareScope.class};
                break;
            case 999101359:
                scopeClasses = new Class[]{CommentRootFragmentScope.class};
                break;
            case 1004048052:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case 1004640020:
                scopeClasses = new Class[]{SearchCardScope.class};
                break;
            case 1005917116:
                scopeClasses = new Class[]{GiftAnchorPanelRecordPageScope.class};
                break;
            case 1037495939:
                scopeClasses = new Class[]{TcmOrderStatusVSCope.class};
                break;
            case 1056870367:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case 1062405767:
                scopeClasses = new Class[]{PoiOrderSubmitScope.class};
                break;
            case 1100459253:
                scopeClasses = new Class[]{AddYoursDetailScope.class};
                break;
            case 1101420641:
                scopeClasses = new Class[]{CampaignPanelScope.class};
                break;
            case 1108699384:
                scopeClasses = new Class[]{AddYoursHubScope.class};
                break;
            case 1116678056:
                scopeClasses = new Class[]{SearchNimbleContainerCardScope.class};
                break;
            case 1123183036:
                scopeClasses = new Class[]{SearchCLASubtitleClickScope.class};
                break;
            case 1126079664:
                scopeClasses = new Class[]{SearchFragmentScope.class};
                break;
            case 1128551856:
                scopeClasses = new Class[]{SearchHorizontalListScope.class};
                break;
            case 1145984415:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case 1172363320:
                scopeClasses = new Class[]{TitleDescCellScope.class};
                break;
            case 1182925484:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case 1186503363:
                scopeClasses = new Class[]{LinkMicScope.class};
                break;
            case 1206351331:
                scopeClasses = new Class[]{CustomizedBoardScope.class};
                break;
            case 1236361559:
                scopeClasses = new Class[]{PhotoSearchRootFragmentScope.class};
                break;
            case 1257961281:
                scopeClasses = new Class[]{CommentPhotoDetailScope.class};
                break;
            case 1264753061:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case 1285947870:
                scopeClasses = new Class[]{VisualSearchTagContainerScope.class};
                break;
            case 1301554146:
                scopeClasses = new Class[]{FcpMetaTagContainerScope.class};
                break;
            case 1313830532:
                scopeClasses = new Class[]{PoiSearchScope.class};
                break;
            case 1333796056:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case 1337580644:
                scopeClasses = new Class[]{LemonPostFragmentComponentScope.class};
                break;
            case 1368284193:
                // BulletinEditFragmentScope comes first, then BulletinFragmentScope; some other
                // labels map to just one of these two.
                scopeClasses = new Class[]{BulletinEditFragmentScope.class, BulletinFragmentScope.class};
                break;
            case 1383791980:
                scopeClasses = new Class[]{ChatRoomScope.class};
                break;
            case 1412414620:
                scopeClasses = new Class[]{BulletinEditFragmentScope.class};
                break;
            case 1413091201:
                scopeClasses = new Class[]{NimbleRenderScope.class};
                break;
            case 1421016993:
                scopeClasses = new Class[]{AddYoursInviteScope.class};
                break;
            case 1440616721:
                scopeClasses = new Class[]{EcTakePhotoScope.class};
                break;
            case 1482209089:
                scopeClasses = new Class[]{CommerceAgentAnswerCardScope.class};
                break;
            case 1510760809:
                scopeClasses = new Class[]{SearchPhotoScope.class};
                break;
            case 1519655029:
                scopeClasses = new Class[]{CampaignPanelScope.class};
                break;
            case 1524153894:
                scopeClasses = new Class[]{StoryBottomBarScope.class};
                break;
            case 1556348888:
                scopeClasses = new Class[]{FriendsTextPublishKeyboardFragmentVScope.class};
                break;
            case 1567162919:
                scopeClasses = new Class[]{TakoFragmentScope.class};
                break;
            case 1575488543:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case 1581088794:
                scopeClasses = new Class[]{MinisMainScope.class};
                break;
            case 1583284963:
                scopeClasses = new Class[]{CommonVideoCellScope.class};
                break;
            case 1596010621:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case 1601588492:
                scopeClasses = new Class[]{CommonVideoCellScope.class};
                break;
            case 1602476128:
                scopeClasses = new Class[]{StoryGuideCardScope.class};
                break;
            case 1638841988:
                scopeClasses = new Class[]{InboxSearchFragmentScope.class};
                break;
            case 1648078678:
                scopeClasses = new Class[]{PromoteStoresScope.class};
                break;
            case 1663275958:
                scopeClasses = new Class[]{ExploreFragmentContainerScope.class};
                break;
            case 1682822038:
                scopeClasses = new Class[]{VideoQuickCommentScope.class};
                break;
            case 1689033418:
                scopeClasses = new Class[]{FcpContainerScope.class};
                break;
            case 1714804262:
                scopeClasses = new Class[]{DetailLynxCardScope.class};
                break;
            case 1727960444:
                scopeClasses = new Class[]{InteractionGuideScope.class};
                break;
            case 1728961211:
                scopeClasses = new Class[]{NowArchiveScope.class};
                break;
            case 1772741099:
                scopeClasses = new Class[]{SearchImageLandingScope.class};
                break;
            case 1782604696:
                scopeClasses = new Class[]{OperationAssemScope.class};
                break;
            case 1815854849:
                scopeClasses = new Class[]{BulletinFragmentScope.class};
                break;
            case 1820244752:
                scopeClasses = new Class[]{RootCellScope.class};
                break;
            case 1848340752:
                scopeClasses = new Class[]{CommonBannerProviderScope.class};
                break;
            case 1854442395:
                scopeClasses = new Class[]{IntelligentBoardTemplateForYouScope.class};
                break;
            case 1856900677:
                scopeClasses = new Class[]{PoiDetailScope.class};
                break;
            case 1857838317:
                scopeClasses = new Class[]{RootPanelScope.class};
                break;
            case 1857862849:
                scopeClasses = new Class[]{GiftWidgetScope.class};
                break;
            case 1878427196:
                scopeClasses = new Class[]{ExploreFeedComponentScope.class};
                break;
            case 1886037827:
                scopeClasses = new Class[]{TopicFeedFragmentScope.class};
                break;
            case 1903257200:
                scopeClasses = new Class[]{TakoSurfaceScope.class};
                break;
            case 1904943454:
                scopeClasses = new Class[]{LiveFragmentScope.class};
                break;
            case 1918542045:
                scopeClasses = new Class[]{SearchPlayerScope.class};
                break;
            case 1944096575:
                scopeClasses = new Class[]{VideoCellScope.class};
                break;
            case 1948673448:
                scopeClasses = new Class[]{FypExposedCommentScope.class};
                break;
            case 1962881940:
                scopeClasses = new Class[]{QuickShareVSCope.class};
                break;
            case 1972378803:
                scopeClasses = new Class[]{WalletHomeScope.class};
                break;
            case 1975184186:
                scopeClasses = new Class[]{SearchSevenSplitScreenRootFragmentScope.class};
                break;
            case 1976109200:
                scopeClasses = new Class[]{MatchPowerUpScope.class};
                break;
            case 2048428180:
                scopeClasses = new Class[]{BoardSaveScope.class};
                break;
            case 2059268199:
                scopeClasses = new Class[]{RootPanelScope.class};
                break;
            case 2141273201:
                scopeClasses = new Class[]{LinkMicScope.class};
                break;
            // Any hash not listed as a label, such as 3105 for the name "ab", ends up here.
            default:
                // Returns at once, so no array is built for unlisted classes, and every such call
                // gets the same shared EmptyList2.INSTANCE rather than a new list.
                return EmptyList2.INSTANCE;
        }
        // Every non-default case assigns scopeClasses and the default returns, so the array is
        // definitely assigned and non-empty when this line runs; the raw List result is returned
        // as List<Class<Object>> without a cast.
        List list = ArrayUtils.asList(scopeClasses);
        // Ensures the caller gets a list and never a null from asList, falling back to the same
        // shared empty list that the default case returns.
        if (list != null) {
            return list;
        }
        return EmptyList2.INSTANCE;
    }

    /**
     * Gives the object one level above the argument in the host hierarchy, choosing the rule by
     * runtime type in this order: HostActivity, Fragment, AssemHost, ViewModelHost, View,
     * SearchTreeEntry. A HostActivity has no parent and yields null. Other types, and a null
     * argument, also yield null. The result is typed Object because it can be a Fragment, an
     * activity, a Context, an AssemHost parent, or a tree's root host, which a caller can pass
     * back in here or into resolveScope.
     */
    public static final Object parentOf(Object instance) {
        // Stays null for any type that matches no branch, which is how null input and unrelated
        // objects end up returning null.
        Object result = null;
        if (instance instanceof HostActivity) {
            // Marks the top of the chain; a caller climbing repeatedly stops here.
            return null;
        } else {
            // A nested fragment reports its parent fragment. A top-level fragment falls back to
            // getActivity, which is null while the fragment is not attached, so a detached
            // top-level fragment also ends the climb with null.
            if (instance instanceof Fragment) {
                if (((Fragment) instance).getParentFragment() != null) {
                    // getParentFragment is called a second time here, rather than its first result
                    // being stored.
                    return ((Fragment) instance).getParentFragment();
                } else result = ((Fragment) instance).getActivity();
            } else if (instance instanceof AssemHost) {
                // The parent of an AssemHost is whatever its own getParent returns, null included,
                // with no further fallback.
                return ((AssemHost) instance).getParent();
            } else if (instance instanceof ViewModelHost) {
                // A view-model host is not a parent link by itself; its owning scope entry is read
                // first and that entry's host is used as the parent.
                SearchTreeEntry scopeOwner = ((ViewModelHost) instance).getScopeOwner();
                // With no owning entry, result stays null and the method returns null for this
                // host.
                if (scopeOwner != null) {
                    result = scopeOwner.getHost();
                }
            } else if (instance instanceof View) {
                // A host stored on the view by ViewTagHelper takes priority over the view's
                // Context. Only when no tag is found does the Context become the parent; that
                // Context may be a HostActivity or some other Context, and the next step up
                // depends on which.
                result = ViewTagHelper.findHostTag((View) instance);
                if (result == null) {
                    // The Context is returned without checking its type, unlike debugSource, which
                    // only accepts a view Context that is a HostActivity.
                    return ((View) instance).getContext();
                }
            } else {
                // Tested after View, so an object that is both a View and a scope entry takes the
                // View rule instead of this one.
                if (instance instanceof SearchTreeEntry) {
                    // For a scope entry the answer is whatever its tree reports from rootHost(),
                    // not the entry's own getHost(), so this step can jump over intermediate
                    // levels.
                    return ((SearchTreeEntry) instance).getTree().rootHost();
                }
            }
        }
        // Reached by a top-level fragment (its activity), a view-model host (its owner's host or
        // null), a tagged view (its tag), and by anything unmatched (null).
        return result;
    }

    /**
     * Builds a readable trace of how an ability of type marker would be looked up in scope: the
     * marker, the scope's host, the source binding, its source, that source's provider, what the
     * provider returns for the marker, and the activity behind the host. Each label phrased as a
     * question is followed directly by its value, and StringBuilder prints null as the text
     * "null", so a "null" right after a label shows where the chain stopped. scope must be
     * non-null, since getHost is called on it without a check.
     */
    public static final <T extends FeedMarker> String debugSource(SearchTreeEntry scope, Class<? extends T> marker) {
        // The marker's tag selects which source is looked up; the second argument is left null.
        String markerTag = AbilityRegistry.abilityTag(marker, null);
        // When the marker has no tag, the fixed key "source_default_key" is used in its place, so
        // untagged markers all share one source slot. Only sources of type AbilitySource are asked
        // for, and the trailing argument is null.
        SourceBinding sourceBinding = SourceRegistry.findSource(scope, markerTag == null ? "source_default_key" : markerTag, AbilitySource.class, null);
        // The first values are written before any null checks, so marker, host, binding and the
        // binding's source always appear, printed as "null" where absent. The source is read with
        // a conditional to avoid dereferencing a missing binding.
        StringBuilder builder = StringBuilderUtils.newBuilder()
                .append("class > ").append(marker)
                .append(" >>>>host > ").append(scope.getHost())
                .append(" >>>>is source null? > ").append(sourceBinding)
                .append(" >>>> is source.value null? > ").append(sourceBinding != null ? sourceBinding.getSource() : null)
                .append(" >>>> is source.ability null? > ");
        // Holders for the provider step, which cannot be reached unless both the binding and its
        // source exist.
        AbilitySource source;
        AbilityProvider provider;
        // getSource is called again here and cast to AbilitySource; the assignment inside the
        // condition means provider is read only from a non-null source.
        if (sourceBinding != null && (source = (AbilitySource) sourceBinding.getSource()) != null) {
            provider = source.provider;
        } else {
            // A missing binding or source shows up as a null provider in the report.
            provider = null;
        }
        // The provider, or "null", is written before the ability question so the two values can be
        // told apart in the output.
        builder.append(provider).append(" >>>> is can not provide ability? > ");
        AbilitySource abilitySource;
        AbilityProvider abilityProvider;
        FeedMarker ability;
        // Repeats the binding and source checks and adds a check on the provider, so
        // provideAbility is called only when all three exist; if any is missing, the ability is
        // reported as null without a call being made.
        if (sourceBinding != null && (abilitySource = (AbilitySource) sourceBinding.getSource()) != null
                && (abilityProvider = abilitySource.provider) != null) {
            // The provider is asked for the ability by the marker's canonical name, so the report
            // shows the provider's actual answer for that key rather than a cached one.
            ability = abilityProvider.provideAbility(marker.getCanonicalName());
        } else {
            ability = null;
        }
        // After the ability value comes the activity section, filled in by the type checks below.
        builder.append(ability).append(" >>>> current activity is ");
        // getHost is read again here instead of reusing the value printed earlier; the activity is
        // worked out from this host.
        Object host = scope.getHost();
        // Stays null for a host that matches none of the types below, which then prints as "null".
        Object activity = null;
        if (host instanceof HostActivity) {
            // A HostActivity host is its own activity.
            activity = host;
        } else if (host instanceof Fragment) {
            // For a fragment this is getActivity, null while the fragment is not attached.
            activity = ((Fragment) host).getActivity();
        } else if (host instanceof View) {
            View view = (View) host;
            Context context = view != null ? view.getContext() : null;
            // Only a Context that is itself a HostActivity counts; any other Context, such as a
            // wrapper around one, leaves activity null. This is stricter than parentOf, which
            // returns any view Context.
            if (context instanceof HostActivity) {
                activity = context;
            }
        } else if (host instanceof AssemHost) {
            // Assem hosts are resolved through FragmentUtils.activityOf instead of a direct
            // getter.
            activity = FragmentUtils.activityOf((AssemHost) host);
        }
        // Example: with a binding present whose source has no provider, the report ends "... is
        // source.ability null? > null >>>> is can not provide ability? > null >>>> current
        // activity is " followed by the activity or "null", which shows the lookup stopped at the
        // provider.
        return StringBuilderUtils.build(builder.append(activity));
    }
}
