/*
 * Flow collector that reacts to each translation state emitted for a text message. It re-lays out
 * the message bubble and records the outcome in the shared TranslationServiceWrapper. The original
 * text is read from the view model on every emission. Depending on the state, the bubble shows the
 * original text, a translating marker or the translated text. A matching result is then stored by
 * message id, together with the state's bizCompData where one is recorded.
 */
package app.ui;

import X._025v;
import X._02e8;
import X._03KS;
import X._0BrL;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content.TextTranslateAssem;

import kotlin.Unit;

public final class SelectionStateCollector<T> implements _02e8 {
   public final TextTranslateAssem translateAssem;
   public final TextMessageViewModel viewModel;
   public final String messageId;
   /**
    * Boolean holder shared with the caller; every layoutTranslation call receives its negation,
    * and handled states reset it to false, so after the first handled state every later layout
    * receives true.
    */
   public final _025v pendingFlag;
   /**
    * Used as the width argument of layoutTranslation on every path except switch cases 1 and 2,
    * which compute their own available width.
    */
   public final int index;

   public SelectionStateCollector(TextTranslateAssem translateAssem, TextMessageViewModel viewModel, String messageId, _025v pendingFlag, int index) {
      this.translateAssem = translateAssem;
      this.viewModel = viewModel;
      this.messageId = messageId;
      this.pendingFlag = pendingFlag;
      this.index = index;
   }

   @Override
   public final Object emit(Object value, _03KS continuation) {
      // Every emitted value must be a TranslationState, or this cast throws.
      TranslationState state = (TranslationState) value;
      TextTranslateAssem assem = this.translateAssem;
      StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("selectSubscribe ").append(MessageExtractor.extract((MessageItem) ItemParamsProvider.provide(this.translateAssem)).getUuid()).append(" state: ").append(state));
      assem.getClass();
      // The original text is fetched fresh for each emission and reused by every branch below.
      String messageText = ((TextMessageViewModel) ItemParamsProvider.provide(this.translateAssem)).getMessageText();
      // With no translation, nothing is laid out or recorded, and pendingFlag keeps its value.
      if (state instanceof NoTranslationState) {
         return Unit.INSTANCE;
      }

      if (state instanceof OriginalTranslationState) {
         OriginalTranslationState originalState = (OriginalTranslationState) state;
         BizCompData compData = originalState.bizCompData;
         // The outcome is consulted only for translatable data; a null compData, a
         // non-translatable one or a null outcome skips to the plain original layout after this
         // block.
         if (compData != null && compData.translatable) {
            TranslationOutcome outcome = originalState.resultType;
            if (outcome != null) {
               // Outcome ordinals go through WhenMappings; a mapped value of -1 breaks out to the
               // plain original layout.
               switch (WhenMappings.$EnumSwitchMapping$0[outcome.ordinal()]) {
                  case -1:
                     break;
                  case 1:
                  // These outcomes lay out the original text as if it were the translation, record
                  // it as a TranslatedResult, and return early after clearing pendingFlag.
                  case 2: {
                     this.translateAssem.getClass();
                     this.translateAssem.getClass();
                     this.viewModel.getMessageState().toString();
                     TextTranslateAssem layoutAssem = this.translateAssem;
                     _025v flag = this.pendingFlag;
                     // The maximum width comes from the layout config's width after the helper
                     // applies its defaults.
                     int maxWidth = LayoutWidthCalculator.applyWidthDefaults(LayoutWidthCalculator.INSTANCE, layoutAssem.getMainTextView().getContext(), layoutAssem.getLayoutConfig().layoutWidth, 0.0F, 0.0F, 124);
                     // the available width is the maximum width minus the horizontal margins of the item
                     ItemHolder leftHolder = layoutAssem.itemHolder;
                     int leftMargin = DimensionUtils2.toInt(DpConverter2.toPixels(MarginValues.resolve(((TextMessageViewModel) (leftHolder != null ? leftHolder.viewModel : null)).getLayout().style.leftMargin)));
                     ItemHolder rightHolder = layoutAssem.itemHolder;
                     // For example, a maxWidth of 300 with margins resolving to 12 and 16 pixels
                     // gives 272; the item's view model must be present, because its layout style
                     // is read directly.
                     int availableWidth = maxWidth - (leftMargin + DimensionUtils2.toInt(DpConverter2.toPixels(MarginValues.resolve(((TextMessageViewModel) (rightHolder != null ? rightHolder.viewModel : null)).getLayout().style.rightMargin))));
                     ItemHolder constraintsHolder = layoutAssem.itemHolder;
                     ItemHolder styleHolder = layoutAssem.itemHolder;
                     // TextProvider wraps the original text, so the translation slot shows the
                     // original itself.
                     layoutAssem.layoutTranslation(messageText, availableWidth, ((TextMessageViewModel) (constraintsHolder != null ? constraintsHolder.viewModel : null)).getLayout().constraints, ((TextMessageViewModel) (styleHolder != null ? styleHolder.viewModel : null)).getLayout().style, new TextProvider(messageText), flag.element ^ true);
                     TranslationServiceWrapper service = TranslationServiceWrapper.instance;
                     service.setTranslationResult(this.messageId, new TranslatedResult(messageText));
                     service.putConversation(this.messageId, originalState.bizCompData);
                     this.pendingFlag.element = false;
                     return Unit.INSTANCE;
                  }
                  case 3:
                  case 4:
                     // Outcomes 3 and 4 show the translation entry on the container, then continue
                     // to the plain original layout below.
                     TranslationServiceWrapper.instance.showTranslationEntry(this.translateAssem.getContainerLayout());
                     break;
                  case 5:
                     // Outcome 5 detaches the translation view from the container before the plain
                     // original layout below runs.
                     TranslationServiceWrapper.instance.detachView(this.translateAssem.getContainerLayout());
                     break;
                  default:
                     // Any other mapped value throws, ending the emission without a layout and
                     // without clearing pendingFlag.
                     throw new _0BrL();
               }
            }
         }

         // Default path for the original state: lay out the original text with the
         // TranslatedAction marker at width index, store ResultEmpty, and record bizCompData,
         // which may be null.
         TextTranslateAssem originalAssem = this.translateAssem;
         originalAssem.layoutTranslation(messageText, this.index, ((TextMessageViewModel) ItemParamsProvider.provide(originalAssem)).getLayout().constraints, ((TextMessageViewModel) ItemParamsProvider.provide(this.translateAssem)).getLayout().style, TranslatedAction.instance, this.pendingFlag.element ^ true);
         TranslationServiceWrapper service = TranslationServiceWrapper.instance;
         service.setTranslationResult(this.messageId, ResultEmpty.instance);
         service.putConversation(this.messageId, originalState.bizCompData);
      } else if (!(state instanceof TranslatingState)) {
         if (!(state instanceof TranslatedState)) {
            throw new _0BrL();
         }

         TextTranslateAssem translatedAssem = this.translateAssem;
         StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("selectSubscribe ").append(MessageExtractor.extract((MessageItem) ItemParamsProvider.provide(this.translateAssem)).getUuid()).append(" translated"));
         translatedAssem.getClass();
         TranslatedState translatedState = (TranslatedState) state;
         BizCompData compData = translatedState.bizCompData;
         String translatedText;
         // A translated state must carry bizCompData with a non-null bizCompText; otherwise an
         // IllegalStateException ends the emission before any layout or change to pendingFlag.
         if (compData == null || (translatedText = compData.bizCompText) == null) {
            ("state is translated but no text is available").toString();
            throw new IllegalStateException("state is translated but no text is available");
         }

         TextTranslateAssem layoutAssem = this.translateAssem;
         layoutAssem.layoutTranslation(messageText, this.index, ((TextMessageViewModel) ItemParamsProvider.provide(layoutAssem)).getLayout().constraints, ((TextMessageViewModel) ItemParamsProvider.provide(this.translateAssem)).getLayout().style, new TextProvider(translatedText), this.pendingFlag.element ^ true);
         TranslationServiceWrapper service = TranslationServiceWrapper.instance;
         // On this path the result is keyed by the uuid extracted from the item, while
         // putConversation still uses messageId.
         service.setTranslationResult(MessageExtractor.extract((MessageItem) ItemParamsProvider.provide(this.translateAssem)).getUuid(), new TranslatedResult(translatedText));
         service.putConversation(this.messageId, translatedState.bizCompData);
      } else {
         TextTranslateAssem translatingAssem = this.translateAssem;
         StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("selectSubscribe ").append(MessageExtractor.extract((MessageItem) ItemParamsProvider.provide(this.translateAssem)).getUuid()).append(" translating"));
         translatingAssem.getClass();
         TextTranslateAssem layoutAssem = this.translateAssem;
         // The translating layout shows the TranslatingAction marker and stores ResultTranslating;
         // no bizCompData is recorded on this path.
         layoutAssem.layoutTranslation(messageText, this.index, ((TextMessageViewModel) ItemParamsProvider.provide(layoutAssem)).getLayout().constraints, ((TextMessageViewModel) ItemParamsProvider.provide(this.translateAssem)).getLayout().style, TranslatingAction.instance, this.pendingFlag.element ^ true);
         TranslationServiceWrapper.instance.setTranslationResult(this.messageId, ResultTranslating.instance);
      }

      // Reached after the plain original layout, the translated layout and the translating layout.
      this.pendingFlag.element = false;
      return Unit.INSTANCE;
   }
}
