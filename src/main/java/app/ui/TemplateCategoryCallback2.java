/*
 * Handles the same asset-category response as a one-shot template fetch and always finishes by
 * emitting exactly one FetchTemplatesResult through the scope emitter. Each validation failure
 * builds a FETCH_TEMPLATE_ERROR state with code 10004, reports it via notifyFailure, then emits
 * the fetcher's fallback result, or a FAIL result holding the error when no fallback exists. A
 * valid page is converted and deduplicated by asset id, marks the fetcher's templatesState as
 * SUCCESS, notifies the listener, and emits the list together with the group and next position.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchAssetCategoryInfo;
import com.ss.android.ugc.effectmanager.effect.model.Asset;
import com.ss.android.ugc.effectmanager.effect.model.AssetCategoryModel;
import com.ss.android.ugc.effectmanager.effect.model.net.AssetCategoryResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class TemplateCategoryCallback2 implements IFetchAssetCategoryInfo {
   public final TemplateTabFetchCategoryParam requestParams;
   public final ResultEmitter<FetchTemplatesResult> scope;
   public final TemplateCategoryFetcher fetcher;
   public final TemplateListener<AssetItem, CategoryErrorState, TemplateGroup> listener;

   /**
    * The emitter is passed in raw and stored as the typed scope field, so each result handed to it
    * must be a FetchTemplatesResult.
    */
   public TemplateCategoryCallback2(TemplateTabFetchCategoryParam requestParams, ResultEmitter scope, TemplateCategoryFetcher fetcher, FetchTemplatesListener listener) {
      this.requestParams = requestParams;
      this.scope = scope;
      this.fetcher = fetcher;
      this.listener = listener;
   }

   @Override
   public final void onSuccess(Object result) {
      AssetCategoryResponse response = (AssetCategoryResponse) result;
      // A null response carries no log id, so the error state is built with a null logId, unlike
      // the later branches.
      if (response == null) {
         ErrorType errorType = ErrorType.FETCH_TEMPLATE_ERROR;
         boolean refresh = this.requestParams.refresh;
         CategoryErrorState errorState = new CategoryErrorState(errorType, 10004, "response is null", null, refresh, null);
         FetchTemplatesFlowKt.notifyFailure(this.fetcher, this.listener, errorState);
         FetchTemplatesResult fallback = TemplateCategoryFetcher.fetchTemplatesFallback(this.fetcher, this.requestParams);
         this.scope.onResult(fallback == null ? new FetchTemplatesResult(FetchStatus.FAIL, null, null, 0, errorState) : fallback);
      } else {
         AssetCategoryModel data = response.getData();
         // Missing data reuses the message "response is null" but does carry the response's log
         // id.
         if (data == null) {
            ErrorType errorType = ErrorType.FETCH_TEMPLATE_ERROR;
            String logId = response.getLogId();
            boolean refresh = this.requestParams.refresh;
            CategoryErrorState errorState = new CategoryErrorState(errorType, 10004, "response is null", null, refresh, logId);
            FetchTemplatesFlowKt.notifyFailure(this.fetcher, this.listener, errorState);
            FetchTemplatesResult fallback = TemplateCategoryFetcher.fetchTemplatesFallback(this.fetcher, this.requestParams);
            this.scope.onResult(fallback == null ? new FetchTemplatesResult(FetchStatus.FAIL, null, null, 0, errorState) : fallback);
         } else {
            List<Asset> assetList = data.getAsset_list();
            // A null or empty asset list reports "templateList is empty" from the else branch
            // below, before any conversion is attempted.
            if (assetList != null && !assetList.isEmpty()) {
               BaseCategoryFetcher converterOwner = this.fetcher;
               ArrayList<AssetItem> convertedList = new ArrayList<>(CollectionHelper.collectionSizeOrDefault(assetList, 10));
               int index = 0;
               for (Asset asset : assetList) {
                  int nextIndex = index + 1;
                  if (index < 0) {
                     IndexHelper.throwIndexOverflow();
                     throw null;
                  }
                  // With no converter on the fetcher, every item is null and the page ends as
                  // "parsed templateList is empty".
                  Converter converter = converterOwner.assetConverter;
                  AssetItem item;
                  if (converter != null && (item = (AssetItem) converter.convert(asset)) != null) {
                     // Items are always stamped with page 0 and their zero-based position in the
                     // raw response, counting assets that failed to convert.
                     item.page = 0;
                     item.index = index;
                  } else {
                     item = null;
                  }
                  convertedList.add(item);
                  index = nextIndex;
               }
               List<AssetItem> itemList = ListHelper.filterNotNull(convertedList);
               // Drop items whose asset id was already seen
               HashSet<Object> assetIds = new HashSet<>();
               ArrayList<AssetItem> templateList = new ArrayList<>();
               for (AssetItem item : itemList) {
                  // HashSet.add keeps only the first item for each asset id; ids A, B, A yield A,
                  // B.
                  if (assetIds.add(item.asset.getAsset_id())) {
                     templateList.add(item);
                  }
               }
               if (templateList.isEmpty()) {
                  ErrorType errorType = ErrorType.FETCH_TEMPLATE_ERROR;
                  String logId = response.getLogId();
                  boolean refresh = this.requestParams.refresh;
                  CategoryErrorState errorState = new CategoryErrorState(errorType, 10004, "parsed templateList is empty", null, refresh, logId);
                  FetchTemplatesFlowKt.notifyFailure(this.fetcher, this.listener, errorState);
                  FetchTemplatesResult fallback = TemplateCategoryFetcher.fetchTemplatesFallback(this.fetcher, this.requestParams);
                  this.scope.onResult(fallback == null ? new FetchTemplatesResult(FetchStatus.FAIL, null, null, 0, errorState) : fallback);
               } else {
                  Boolean hasMore = data.getHas_more();
                  Integer nextPosition = data.getNext_position();
                  // has_more is checked before next_position, so a response missing both reports
                  // only the has_more error.
                  if (hasMore == null) {
                     ErrorType errorType = ErrorType.FETCH_TEMPLATE_ERROR;
                     String logId = response.getLogId();
                     boolean refresh = this.requestParams.refresh;
                     CategoryErrorState errorState = new CategoryErrorState(errorType, 10004, "has_more is null", null, refresh, logId);
                     FetchTemplatesFlowKt.notifyFailure(this.fetcher, this.listener, errorState);
                     FetchTemplatesResult fallback = TemplateCategoryFetcher.fetchTemplatesFallback(this.fetcher, this.requestParams);
                     this.scope.onResult(fallback == null ? new FetchTemplatesResult(FetchStatus.FAIL, null, null, 0, errorState) : fallback);
                  } else if (nextPosition == null) {
                     ErrorType errorType = ErrorType.FETCH_TEMPLATE_ERROR;
                     String logId = response.getLogId();
                     boolean refresh = this.requestParams.refresh;
                     CategoryErrorState errorState = new CategoryErrorState(errorType, 10004, "next_position is null", null, refresh, logId);
                     FetchTemplatesFlowKt.notifyFailure(this.fetcher, this.listener, errorState);
                     FetchTemplatesResult fallback = TemplateCategoryFetcher.fetchTemplatesFallback(this.fetcher, this.requestParams);
                     this.scope.onResult(fallback == null ? new FetchTemplatesResult(FetchStatus.FAIL, null, null, 0, errorState) : fallback);
                  } else {
                     // The group's has-more flag comes straight from the response, with no cursor
                     // bookkeeping.
                     TemplateGroup group = new TemplateGroup(hasMore.booleanValue(), response.getLogId(), false, false, false, null, null, 220);
                     // The fetcher's state is set to SUCCESS before the listener runs, and the
                     // same status is reused in the emitted result.
                     FetchStatus status = this.fetcher.templatesState = FetchStatus.SUCCESS;
                     TemplateListener<AssetItem, CategoryErrorState, TemplateGroup> successListener = this.listener;
                     successListener.onSuccess(group, templateList);
                     // The non-null next_position is unboxed into the result, so a later request
                     // can use it to continue the list.
                     this.scope.onResult(new FetchTemplatesResult(status, templateList, group, nextPosition, null));
                  }
               }
            } else {
               ErrorType errorType = ErrorType.FETCH_TEMPLATE_ERROR;
               String logId = response.getLogId();
               boolean refresh = this.requestParams.refresh;
               CategoryErrorState errorState = new CategoryErrorState(errorType, 10004, "templateList is empty", null, refresh, logId);
               FetchTemplatesFlowKt.notifyFailure(this.fetcher, this.listener, errorState);
               FetchTemplatesResult fallback = TemplateCategoryFetcher.fetchTemplatesFallback(this.fetcher, this.requestParams);
               this.scope.onResult(fallback == null ? new FetchTemplatesResult(FetchStatus.FAIL, null, null, 0, errorState) : fallback);
            }
         }
      }
   }

   /**
    * A null failure result falls back to code 10004, an empty message and no log id, then follows
    * the same notify-then-fallback path as onSuccess's errors.
    */
   @Override
   public final void onFailed(ExceptionResult result) {
      int errorCode = result != null ? result.getErrorCode() : 10004;
      String msg;
      if (result == null || (msg = result.getMsg()) == null) {
         msg = "";
      }
      String logId = result != null ? result.getLogId() : null;
      CategoryErrorState errorState = new CategoryErrorState(ErrorType.FETCH_TEMPLATE_ERROR, errorCode, msg, null, this.requestParams.refresh, logId);
      FetchTemplatesFlowKt.notifyFailure(this.fetcher, this.listener, errorState);
      ResultEmitter<FetchTemplatesResult> emitter = this.scope;
      FetchTemplatesResult fallback = TemplateCategoryFetcher.fetchTemplatesFallback(this.fetcher, this.requestParams);
      if (fallback == null) {
         fallback = new FetchTemplatesResult(FetchStatus.FAIL, null, null, 0, errorState);
      }
      emitter.onResult(fallback);
   }
}
