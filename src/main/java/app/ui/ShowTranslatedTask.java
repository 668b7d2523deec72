/*
 * Background callable that builds the translated description. It copies the current text segments,
 * appends the translated string as a plain-text segment, records a TranslatedDesc on the shared
 * view state, and builds render data with the combined layout state. It returns the chain and the
 * render data as a pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import kotlin.Pair;

public final class ShowTranslatedTask<V> implements Callable {
    public final VideoDescPresenter descDelegate;
    public final ValueBox<String> elementBox;
    public final PhotoTitleData titleData;
    public final Aweme aweme;
    public final DescLayoutState combinedState;

    @Override
    public final Object call() {
        Object aVar;
        TraceLogger.begin("NewVideoDescDelegate@fb8f.showTranslated$1");
        DescViewState state = descDelegate.descStateHolder;
        String translated = elementBox.element;
        PhotoTitleData s = titleData;
        String origText = s != null ? s.photoTitleTranslation : null;
        Iterable iterable = state.segments;
        LongTextComponents chain = null;
        DescRenderData dVar = null;
        // With no segments, both values in the pair are null and the view state's translation is
        // left unchanged.
        if (iterable != null) {
            ArrayList arrayList = new ArrayList<DisplayItem<TextExtraHolder>>(CollectionUtils2.boundedSize(iterable, 10));
            for (DisplayItem item : (Iterable<DisplayItem>) iterable) {
                arrayList.add(item.clone());
            }
            // The translated text is added as a single segment, at offsets 0 and 0, after all
            // cloned original segments.
            chain = new LongTextComponents(
                    ListUtils.concat(arrayList, Collections.singletonList(new PlainTextSegment(0, 0, translated))));
            // The record keeps the translated string, the photo title translation if any, the new
            // chain's plain text and an empty list.
            state.translation = new TranslatedDesc(translated, origText, LongTextComponents.toPlainText(chain), EmptyList2.INSTANCE);
            dVar = descDelegate.buildDescription(chain, aweme, combinedState);
        }
        aVar = new Pair<LongTextComponents, DescRenderData>(chain, dVar);
        TraceLogger.end("NewVideoDescDelegate@fb8f.showTranslated$1");
        return aVar;
    }

    public ShowTranslatedTask(VideoDescPresenter presenter, ValueBox<String> translatedBox, PhotoTitleData photoTitleData, Aweme aweme, DescLayoutState layoutState) {
        descDelegate = presenter;
        elementBox = translatedBox;
        titleData = photoTitleData;
        this.aweme = aweme;
        combinedState = layoutState;
    }
}
