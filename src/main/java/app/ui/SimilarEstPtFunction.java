/*
 * Function reference to CacheScoreModel.getSimilarEstPT. It returns history similarity times
 * estimated play time. Example: similarity 0.5 and play time 20 give 10.0.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SimilarEstPtFunction extends FunctionReferenceImpl implements Function1<RankInput, Double> {
    public SimilarEstPtFunction(Object obj) {
        super(1, obj, CacheScoreModel.class, "getSimilarEstPT", "getSimilarEstPT(Lcom/ss/android/ugc/aweme/coldcache/sorter/ColdCacheSorterInput;)D", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Double invoke(RankInput input) {
        CacheScoreModel cacheScoreModel = (CacheScoreModel) this.receiver;
        return Double.valueOf(cacheScoreModel.computeHistorySimilarity(input) * cacheScoreModel.computeEstPlayTime(input));
    }
}
