/*
 * Implements the story celebration service around exit records in the CelebrationEntranceKeva
 * store, where each key is a celebration type written as a decimal string and each value is an
 * array of unique ids. exitInboxStoryCelebrationEntrance writes these records, while
 * isCelebrationExited, shouldShowCreationEntrance and getStoryCelebrationRequestParam read them to
 * decide visibility and build request parameters. Several reads and conversions catch failures and
 * return empty or false results instead of throwing. The remaining methods hand out related
 * handlers and tasks.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creative.model.CelebrationData;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightData;
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.TemplateData;
import com.ss.android.ugc.aweme.service.IStoryDebugService;
import com.ss.android.ugc.aweme.services.story.forward.ICelebrationCreateService;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.story.celebration.IStoryCelebrationService;
import com.ss.android.ugc.aweme.story.celebration.StoryCelebrationInboxParam;
import com.ss.android.ugc.aweme.story.celebration.create.reqeust.CelebrationMaterialLegoTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.a0;

public final class StoryCelebrationServiceImpl implements IStoryCelebrationService {
    /**
     * Shared instance; the class has no other fields, so its state lives in the Keva stores it
     * reads.
     */
    public static final StoryCelebrationServiceImpl instance = new StoryCelebrationServiceImpl();

    @Override
    public final void clearKevaForDebug() {
        // Wipes the exit records and the two lazy stores of both CelebrationEntranceKeva and
        // CelebrationManagerImpl, so isCelebrationExited reports false for each type until new ids
        // are stored.
        CelebrationEntranceKeva.keva.clear();
        ((Keva) CelebrationEntranceKeva.lazyKeva1.getValue()).clear();
        ((Keva) CelebrationEntranceKeva.lazyKeva2.getValue()).clear();
        ((Keva) CelebrationManagerImpl.lazyKeva1.getValue()).clear();
        ((Keva) CelebrationManagerImpl.lazyKeva2.getValue()).clear();
    }

    @Override
    public final List<ForwardMedia> convertAwemeToForwardMedia(List<? extends Aweme> list, int i, String str) {
        Object forwardMedia;
        try {
            // Any throwable from the conversion is wrapped as a failure, which the return below
            // replaces with an empty list, so no exception escapes to callers.
            forwardMedia = CelebrationMediaConverter.convertAwemesToMedia(list, i, str);
            Result2.constructor_impl(forwardMedia);
        } catch (Throwable th) {
            forwardMedia = new ResultFailure(th);
            Result2.constructor_impl(forwardMedia);
        }
        EmptyListImpl empty = EmptyListImpl.INSTANCE;
        return (List<ForwardMedia>) (Result2.isFailure_impl(forwardMedia) ? empty : forwardMedia);
    }

    @Override
    public final void exitInboxStoryCelebrationEntrance(VideoPublishEditModel videoPublishEditModel) {
        // Records the model's celebration unique id under its celebration type, which later makes
        // isCelebrationExited true for that type and hides an entrance with that id; a null
        // creative model, celebration data, id or type skips the write.
        CreativeModel creativeModel = videoPublishEditModel.creativeModel;
        if (creativeModel != null) {
            CelebrationData celebrationData = creativeModel.celebrationData;
            if (celebrationData != null) {
                String uniqueId = celebrationData.getUniqueId();
                if (uniqueId != null) {
                    Integer celebrationType = celebrationData.getCelebrationType();
                    if (celebrationType != null) {
                        int intValue = celebrationType.intValue();
                        CelebrationEntranceKeva.putUniqueIds(intValue, new String[]{uniqueId});
                    }
                }
            }
        }
    }

    @Override
    public final CelebrationConfigHandler getCelebrationConfigHandler() {
        return CelebrationManagerImpl.INSTANCE;
    }

    @Override
    public final String getCelebrationEntranceUniqueId(TemplateData templateData) {
        StringBuilder sb;
        try {
            UrlModel imageUrl;
            String uri;
            List parts;
            String lastSegment;
            if (templateData != null && (imageUrl = templateData.getImageUrl()) != null && (uri = imageUrl.getUri()) != null
                    && (parts = a0.LJJLI(uri, new String[]{"/"}, 0, 6)) != null) {
                lastSegment = (String) ListUtils17.getLast(parts);
            } else {
                lastSegment = null;
            }
            String extraData = templateData != null ? templateData.getExtraData() : null;
            // Extra data is parsed into the inbox param; a null param falls back to empty strings
            // for its two parts below.
            StoryCelebrationInboxParam storyCelebrationInboxParam = (StoryCelebrationInboxParam) GsonUtils6.fromJson(StoryCelebrationInboxParam.class, extraData);
            StringBuilder sb2 = StringBuilderUtils.newBuilder();
            String uniqueId;
            if (storyCelebrationInboxParam == null || (uniqueId = storyCelebrationInboxParam.uniqueId) == null) {
                uniqueId = "";
            }
            sb2.append(uniqueId);
            Object coverType;
            if (storyCelebrationInboxParam == null || (coverType = storyCelebrationInboxParam.coverType) == null) {
                coverType = "";
            }
            sb2.append(coverType);
            if (lastSegment == null) {
                lastSegment = "";
            }
            sb2.append(lastSegment);
            return StringBuilderUtils.build(sb2);
        } catch (JsonParseException e) {
            sb = StringBuilderUtils.newBuilder().append("json parse error! ");
            String message = e.getMessage();
            if (message == null) {
                message = String.valueOf(e.getErrorCode());
            }
            sb.append(message);
            StringBuilderUtils.build(sb);
            return "";
        }
    }

    @Override
    public final BootTask getPreloadLegoTask() {
        // Each call returns a new task instance.
        return new CelebrationMaterialLegoTask();
    }

    @Override
    public final StoryCelebrationCellInterception getStoryCelebrationCellInterception() {
        return new StoryCelebrationCard();
    }

    @Override
    public final PublishHandler getStoryCelebrationPublishHandler() {
        return new PublishTabObserverBinder();
    }

    /**
     * Adds a celebration_exit entry listing the celebration types that have exit records, parsed
     * from the store's keys; in debug mode the list stays empty, as if nothing had been exited.
     */
    @Override
    public final Map<String, Object> getStoryCelebrationRequestParam() {
        HashMap<String, Object> map = ServiceManager.get()
                .getService(ICelebrationCreateService.class).getCelebrationMaterialInboxRequestParam();
        ObjectHolder objectRef = new ObjectHolder<>();
        Object exitedTypes = EmptyListImpl.INSTANCE;
        objectRef.element = exitedTypes;
        if (!ServiceManager.get().getService(IStoryDebugService.class).isDebugMode()) {
            try {
                List keys = ListUtils17.toList(CelebrationEntranceKeva.keva.getAllKey());
                ArrayList types = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(keys, 10));
                exitedTypes = types;
                for (String key : (List<String>) keys) {
                    // Keys are types written as decimal strings, so keys "1" and "3" give [1, 3].
                    types.add(Integer.valueOf(CastIntegerProtector.parseInt(key)));
                }
                objectRef.element = exitedTypes;
            } catch (Throwable th) {
                // If reading keys or parsing any of them throws, exitedTypes is reset to
                // objectRef.element, which is still the empty list because it is only updated
                // after the loop completes, so a partial list is never sent.
                ResultFailure failure = new ResultFailure(th);
                Result2.constructor_impl(failure);
                Result2.exceptionOrNull_impl(failure);
                exitedTypes = objectRef.element;
            }
        }
        map.put("celebration_exit", exitedTypes);
        return map;
    }

    @Override
    public final boolean isCelebrationExited(int i) {
        Object stringArray;
        try {
            stringArray = CelebrationEntranceKeva.keva.getStringArray(String.valueOf(i), null);
            Result2.constructor_impl(stringArray);
        } catch (Throwable th) {
            stringArray = new ResultFailure(th);
            Result2.constructor_impl(stringArray);
        }
        String[] uniqueIds = (String[]) (!Result2.isFailure_impl(stringArray) ? stringArray : null);
        boolean isEmpty;
        if (uniqueIds != null) {
            isEmpty = uniqueIds.length == 0;
        } else {
            isEmpty = true;
        }
        return !isEmpty;
    }

    @Override
    public final boolean shouldShowCreationEntrance(SkylightData skylightData) {
        StoryCelebrationInboxParam storyCelebrationInboxParam = StoryCelebrationParser.parseCelebrationParam(skylightData);
        boolean show = false;
        if (storyCelebrationInboxParam != null) {
            String uniqueId = storyCelebrationInboxParam.uniqueId;
            Integer num;
            if (uniqueId != null && (num = storyCelebrationInboxParam.celebrationType) != null) {
                int intValue = num.intValue();
                if (!ServiceManager.get().getService(IStoryDebugService.class).isDebugMode()) {
                    try {
                        // A missing key defaults to an empty array, so a type with no exit record
                        // shows the entrance.
                        boolean contains = ArrayUtils.contains(uniqueId,
                                CelebrationEntranceKeva.keva.getStringArray(String.valueOf(intValue), new String[0]));
                        StringBuilder append = StringBuilderUtils.newBuilder().append(CelebrationEntranceKeva.keva.hashCode()).append(" shouldShowCreationEntrance: uniqueId: ").append(uniqueId).append(" celebrationType: ").append(intValue).append(" res: ").append(!contains).append(" \n ");
                        Keva keva = CelebrationEntranceKeva.keva;
                        String valueOf = String.valueOf(intValue);
                        StringBuilderUtils.build(append.append(((Object[]) KevaValues.getValue(keva, new String[0], valueOf)).length));
                        return !contains;
                    } catch (Throwable th) {
                        ResultFailure failure = new ResultFailure(th);
                        Result2.constructor_impl(failure);
                        Result2.exceptionOrNull_impl(failure);
                        // A failure while reading the store hides the entrance rather than showing
                        // it.
                        return false;
                    }
                }
                // the debug service being active always shows the entrance
                show = true;
            }
        }
        return show;
    }
}
