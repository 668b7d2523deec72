/*
 * Turns a response whose data is a SubEmoteDetailResult into an EmoteListResponse of emote models
 * with no repeated emote id. It gathers emotes from package or stable details, configured
 * defaults, private details, fan and super fan details and, in some rooms, strike emotes;
 * suggestEmotesSwitch chooses between a path that groups and sorts emotes by uploader and a plain
 * path that keeps arrival order. Both paths also write shared state: the distinct ids go into
 * SubEmoteManager.packageEmoteIds under the cache key, the package list replaces
 * SubEmoteManager.subPackages, and a located emote id may be pushed to DataChannelGlobal.
 */
package app.ui;

import app.sort.EmoteComparator;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SubPackageEmote;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import emotes.model.EmoteListResult;
import emotes.model.SubEmoteDetailResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SubWaveEmoteListMapper<T, R> implements MapFunction {
    /**
     * Compared with 0 to decide whether strike emotes may be added.
     */
    public final int sourceType;
    /**
     * When true and the response has a non-empty package list, package emotes replace stable ones
     * and strike emotes are never added.
     */
    public final boolean usePackageEmotes;
    /**
     * Key under which the distinct emote ids are stored in SubEmoteManager.packageEmoteIds; a
     * later call with the same key overwrites the earlier list.
     */
    public final String cacheKey;
    /**
     * Id compared against each emote's uploader to sort emotes into self, others and the rest.
     */
    public final long currentUserId;

    public SubWaveEmoteListMapper(int sourceType, long currentUserId, String cacheKey, boolean usePackageEmotes) {
        this.sourceType = sourceType;
        this.usePackageEmotes = usePackageEmotes;
        this.cacheKey = cacheKey;
        this.currentUserId = currentUserId;
    }

    @Override
    public final Object apply(Object obj) {
        // The switch read below casts data and dereferences it without a null check, so data must
        // be a non-null SubEmoteDetailResult before any of the later null checks run.
        BaseResponse baseResponse = (BaseResponse) obj;
        int sourceType = this.sourceType;
        boolean usePackageEmotes = this.usePackageEmotes;
        String cacheKey = this.cacheKey;
        long userId = this.currentUserId;
        // Only the value 1 selects the grouped path; any other value falls through to the plain
        // path below.
        if (((SubEmoteDetailResult) baseResponse.data).suggestEmotesSwitch == 1) {
            // Emotes are split by uploader: the current user, other users, and the rest
            ArrayList selfUploaded = new ArrayList();
            ArrayList othersUploaded = new ArrayList();
            ArrayList otherEmotes = new ArrayList();
            // Fan and super fan emotes are kept apart from the uploader buckets and are never
            // classified or sorted.
            ArrayList fansEmotes = new ArrayList();
            ArrayList superFanEmotes = new ArrayList();
            List<SubPackageEmote> packageEmoteList;
            // Package emotes are used only when the flag is set and the list is non-empty; with
            // the flag set but an empty or missing list, the else branch reads the stable detail
            // instead.
            if (usePackageEmotes && (packageEmoteList = ((SubEmoteDetailResult) baseResponse.data).packageEmoteList) != null
                    && !packageEmoteList.isEmpty()) {
                List<SubPackageEmote> packageEmotes = ((SubEmoteDetailResult) baseResponse.data).packageEmoteList;
                if (packageEmotes != null) {
                    for (SubPackageEmote subPackageEmote : packageEmotes) {
                        EmoteListResult emoteListResult = subPackageEmote.emoteDetail;
                        // A package without detail or without a list contributes nothing instead
                        // of failing.
                        List emoteList = emoteListResult != null ? emoteListResult.getEmoteList() : null;
                        if (emoteList == null) {
                            emoteList = EmptyList.INSTANCE;
                        }
                        for (EmoteModel emoteModel : (List<EmoteModel>) emoteList) {
                            ArrayList<EmoteModel> target;
                            // An emote without upload info or with create time 0 fails both checks
                            // and lands in otherEmotes.
                            if (EmoteUploadChecker.isUploadedBySelf(emoteModel, userId)) {
                                target = selfUploaded;
                            } else if (EmoteUploadChecker.isUploadedByOthers(emoteModel, userId)) {
                                target = othersUploaded;
                            } else {
                                target = otherEmotes;
                            }
                            target.add(emoteModel);
                        }
                    }
                }
            } else {
                Object data = baseResponse.data;
                // Each link of data, stable detail and its list is checked, so any missing one
                // just adds nothing.
                if (data != null && ((SubEmoteDetailResult) data).getStableEmoteDetail() != null && ((SubEmoteDetailResult) baseResponse.data).getStableEmoteDetail().getEmoteList() != null) {
                    for (EmoteModel emoteModel : ((SubEmoteDetailResult) baseResponse.data).getStableEmoteDetail().getEmoteList()) {
                        ArrayList<EmoteModel> target;
                        if (EmoteUploadChecker.isUploadedBySelf(emoteModel, userId)) {
                            target = selfUploaded;
                        } else if (EmoteUploadChecker.isUploadedByOthers(emoteModel, userId)) {
                            target = othersUploaded;
                        } else {
                            target = otherEmotes;
                        }
                        target.add(emoteModel);
                    }
                }
            }
            Object data = baseResponse.data;
            // Default emotes from the config go through the same three-way split as the main list.
            if (data != null && ((SubEmoteDetailResult) data).getEmoteConfig() != null) {
                List<EmoteModel> defaultEmoteList = ((SubEmoteDetailResult) baseResponse.data).getEmoteConfig().defaultEmoteList;
                if (defaultEmoteList != null) {
                    for (EmoteModel emoteModel : defaultEmoteList) {
                        ArrayList<EmoteModel> target;
                        if (EmoteUploadChecker.isUploadedBySelf(emoteModel, userId)) {
                            target = selfUploaded;
                        } else if (EmoteUploadChecker.isUploadedByOthers(emoteModel, userId)) {
                            target = othersUploaded;
                        } else {
                            target = otherEmotes;
                        }
                        target.add(emoteModel);
                    }
                }
                // Reached only when the config exists; when the setting is false its located emote
                // id is handed to DataChannelGlobal.LLILLJJLI.fG2 under DataKeyB.
                if (!SettingsHolder4.emoteSetting.getValue().booleanValue()) {
                    DataChannelGlobal.LLILLJJLI.fG2(DataKeyB.class, ((SubEmoteDetailResult) baseResponse.data).getEmoteConfig().locatedEmoteId);
                }
            }
            Object privateData = baseResponse.data;
            // Private emotes join the same buckets; a missing private detail or list is skipped.
            if (!(privateData == null || ((SubEmoteDetailResult) privateData).privateEmoteDetail == null || ((SubEmoteDetailResult) privateData).privateEmoteDetail.emoteList == null)) {
                for (EmoteModel emoteModel : ((SubEmoteDetailResult) privateData).privateEmoteDetail.emoteList) {
                    ArrayList<EmoteModel> target;
                    if (EmoteUploadChecker.isUploadedBySelf(emoteModel, userId)) {
                        target = selfUploaded;
                    } else if (EmoteUploadChecker.isUploadedByOthers(emoteModel, userId)) {
                        target = othersUploaded;
                    } else {
                        target = otherEmotes;
                    }
                    target.add(emoteModel);
                }
            }
            // Strike emotes are considered only without package emotes, when the room from the
            // data channel has an owner who is not subscribed and the source type is 0; a null
            // room or owner skips them.
            if (!usePackageEmotes) {
                Room room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSetting.class);
                if (room != null) {
                    User owner = room.getOwner();
                    if (owner != null && !owner.isSubscribed() && sourceType == 0) {
                        EmoteListResult strikeEmoteResult = ((SubEmoteDetailResult) baseResponse.data).highestSubWaveStrikeCustomEmote;
                        List<EmoteModel> emoteList;
                        if (!(strikeEmoteResult == null || (emoteList = strikeEmoteResult.getEmoteList()) == null)) {
                            for (EmoteModel emoteModel : emoteList) {
                                ArrayList<EmoteModel> target;
                                if (EmoteUploadChecker.isUploadedBySelf(emoteModel, userId)) {
                                    target = selfUploaded;
                                } else if (EmoteUploadChecker.isUploadedByOthers(emoteModel, userId)) {
                                    target = othersUploaded;
                                } else {
                                    target = otherEmotes;
                                }
                                target.add(emoteModel);
                            }
                        }
                    }
                }
            }
            // Sorting is skipped for lists of zero or one element; the two buckets use different
            // EmoteComparator modes, 1 for self and 2 for others.
            if (selfUploaded.size() > 1) {
                ListSorter2.sort(selfUploaded, new EmoteComparator(1));
            }
            if (othersUploaded.size() > 1) {
                ListSorter2.sort(othersUploaded, new EmoteComparator(2));
            }
            // The fans and super fan details are each flattened by FansEmoteListUtils, detail
            // emotes before defaults.
            fansEmotes.addAll(FansEmoteListUtils.getFansEmoteList(((SubEmoteDetailResult) baseResponse.data).fansEmoteDetail));
            superFanEmotes.addAll(FansEmoteListUtils.getSuperFanEmoteList(((SubEmoteDetailResult) baseResponse.data).superFanEmoteDetail));
            ArrayList distinctEmotes = new ArrayList();
            // The concatenation order self, others, rest, fans, super fans decides which copy
            // survives de-duplication.
            ArrayList combined = new ArrayList();
            combined.addAll(selfUploaded);
            combined.addAll(othersUploaded);
            combined.addAll(otherEmotes);
            combined.addAll(fansEmotes);
            combined.addAll(superFanEmotes);
            // HashSet.add returns false for an id already seen, so the first emote with each id is
            // kept. Example: self A(id 1), others B(id 2), rest C(id 1), fans D(id 3) give A, B,
            // D.
            HashSet seenIds = new HashSet();
            ArrayList uniqueEmotes = new ArrayList();
            Iterator it = combined.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (seenIds.add(((EmoteModel) next).emoteId)) {
                    uniqueEmotes.add(next);
                }
            }
            distinctEmotes.addAll(uniqueEmotes);
            // Remember the distinct emote ids under the cache key
            HashMap emoteIdCache = SubEmoteManager.packageEmoteIds;
            ArrayList<EmoteModel> cacheEmotes = new ArrayList<>();
            HashSet cacheSeenIds = new HashSet();
            // Runs the same first-wins filter over the already distinct list, so the cached ids
            // match the returned emotes in order.
            for (Object item : distinctEmotes) {
                if (cacheSeenIds.add(((EmoteModel) item).emoteId)) {
                    cacheEmotes.add((EmoteModel) item);
                }
            }
            ArrayList emoteIds = new ArrayList(CollectionUtils2.createWithCapacity(cacheEmotes, 10));
            for (EmoteModel emoteModel : cacheEmotes) {
                emoteIds.add(emoteModel.emoteId);
            }
            // HashMap.put replaces any id list previously stored under the same key.
            emoteIdCache.put(cacheKey, emoteIds);
            List<SubPackageEmote> packageEmotes = ((SubEmoteDetailResult) baseResponse.data).packageEmoteList;
            // When the response has no package list, the shared package list keeps its previous
            // contents.
            if (packageEmotes != null) {
                ArrayList<SubPackageEmote> cachedPackages = (ArrayList) SubEmoteManager.subPackages;
                // Cleared and refilled in place rather than reassigned, so any holder of this same
                // list object sees the new packages.
                cachedPackages.clear();
                cachedPackages.addAll(packageEmotes);
            }
            // The self-uploaded bucket is passed along sorted but not de-duplicated, together with
            // true.
            return new EmoteListResponse(distinctEmotes, selfUploaded, true);
        }
        // Plain path: one list in arrival order, with no grouping or sorting.
        ArrayList emotes = new ArrayList();
        List<SubPackageEmote> packageEmoteList;
        // Same source choice as the grouped path: package emotes only when the flag is set and the
        // list is non-empty, otherwise the stable detail.
        if (usePackageEmotes && (packageEmoteList = ((SubEmoteDetailResult) baseResponse.data).packageEmoteList) != null
                && !packageEmoteList.isEmpty()) {
            List<SubPackageEmote> packageEmotes = ((SubEmoteDetailResult) baseResponse.data).packageEmoteList;
            if (packageEmotes != null) {
                for (SubPackageEmote subPackageEmote : packageEmotes) {
                    EmoteListResult emoteListResult = subPackageEmote.emoteDetail;
                    List emoteList = emoteListResult != null ? emoteListResult.getEmoteList() : null;
                    if (emoteList == null) {
                        emoteList = EmptyList.INSTANCE;
                    }
                    Iterator it = emoteList.iterator();
                    while (it.hasNext()) {
                        emotes.add(it.next());
                    }
                }
            }
        } else {
            Object data = baseResponse.data;
            if (data != null && ((SubEmoteDetailResult) data).getStableEmoteDetail() != null && ((SubEmoteDetailResult) baseResponse.data).getStableEmoteDetail().getEmoteList() != null) {
                for (EmoteModel emoteModel : ((SubEmoteDetailResult) baseResponse.data).getStableEmoteDetail().getEmoteList()) {
                    emotes.add(emoteModel);
                }
            }
        }
        Object data = baseResponse.data;
        if (data != null && ((SubEmoteDetailResult) data).getEmoteConfig() != null) {
            List<EmoteModel> defaultEmoteList = ((SubEmoteDetailResult) baseResponse.data).getEmoteConfig().defaultEmoteList;
            if (defaultEmoteList != null) {
                for (EmoteModel emoteModel : defaultEmoteList) {
                    emotes.add(emoteModel);
                }
            }
            // Same located-id hand-off as in the grouped path, reached only when the config
            // exists.
            if (!SettingsHolder4.emoteSetting.getValue().booleanValue()) {
                DataChannelGlobal.LLILLJJLI.fG2(DataKeyB.class, ((SubEmoteDetailResult) baseResponse.data).getEmoteConfig().locatedEmoteId);
            }
        }
        Object privateData = baseResponse.data;
        if (!(privateData == null || ((SubEmoteDetailResult) privateData).privateEmoteDetail == null || ((SubEmoteDetailResult) privateData).privateEmoteDetail.emoteList == null)) {
            for (EmoteModel emoteModel : ((SubEmoteDetailResult) privateData).privateEmoteDetail.emoteList) {
                emotes.add(emoteModel);
            }
        }
        // Unlike the grouped path, fan and super fan emotes are added before strike emotes here,
        // so a strike emote sharing an id with a fan emote is the one dropped.
        List<EmoteModel> fansEmoteList = FansEmoteListUtils.getFansEmoteList(((SubEmoteDetailResult) baseResponse.data).fansEmoteDetail);
        List<EmoteModel> superFanEmoteList = FansEmoteListUtils.getSuperFanEmoteList(((SubEmoteDetailResult) baseResponse.data).superFanEmoteDetail);
        emotes.addAll(fansEmoteList);
        emotes.addAll(superFanEmoteList);
        // Same strike conditions as the grouped path: no package emotes, a room owner who is not
        // subscribed, and source type 0.
        if (!usePackageEmotes) {
            Room room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSetting.class);
            if (room != null) {
                User owner = room.getOwner();
                if (owner != null && !owner.isSubscribed() && sourceType == 0) {
                    EmoteListResult strikeEmoteResult = ((SubEmoteDetailResult) baseResponse.data).highestSubWaveStrikeCustomEmote;
                    List<EmoteModel> emoteList;
                    if (!(strikeEmoteResult == null || (emoteList = strikeEmoteResult.getEmoteList()) == null)) {
                        emotes.addAll(emoteList);
                    }
                }
            }
        }
        // Remember the distinct emote ids under the cache key
        HashMap emoteIdCache = SubEmoteManager.packageEmoteIds;
        ArrayList<EmoteModel> cacheEmotes = new ArrayList<>();
        HashSet cacheSeenIds = new HashSet();
        // Here the cache ids are computed from the raw list before the returned list is
        // de-duplicated; both use the same first-wins rule over the same list, so they agree in
        // order.
        for (Object item : emotes) {
            if (cacheSeenIds.add(((EmoteModel) item).emoteId)) {
                cacheEmotes.add((EmoteModel) item);
            }
        }
        ArrayList emoteIds = new ArrayList(CollectionUtils2.createWithCapacity(cacheEmotes, 10));
        for (EmoteModel emoteModel : cacheEmotes) {
            emoteIds.add(emoteModel.emoteId);
        }
        emoteIdCache.put(cacheKey, emoteIds);
        List<SubPackageEmote> packageEmotes = ((SubEmoteDetailResult) baseResponse.data).packageEmoteList;
        // As in the grouped path, a missing package list leaves the shared list untouched.
        if (packageEmotes != null) {
            ArrayList<SubPackageEmote> cachedPackages = (ArrayList) SubEmoteManager.subPackages;
            cachedPackages.clear();
            cachedPackages.addAll(packageEmotes);
        }
        ArrayList distinctEmotes = new ArrayList();
        HashSet seenIds = new HashSet();
        ArrayList uniqueEmotes = new ArrayList();
        Iterator it = emotes.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (seenIds.add(((EmoteModel) next).emoteId)) {
                uniqueEmotes.add(next);
            }
        }
        distinctEmotes.addAll(uniqueEmotes);
        // The plain result carries no self-uploaded list and false.
        return new EmoteListResponse(distinctEmotes, (List) null, false);
    }
}
