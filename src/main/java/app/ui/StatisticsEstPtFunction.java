/*
 * Function reference to CacheScoreModel.getStatisticsEstPT. It returns statistical similarity
 * times estimated play time. Example: similarity 0.25 and play time 40 give 10.0.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StatisticsEstPtFunction extends FunctionReferenceImpl implements Function1<RankInput, Double> {
    public StatisticsEstPtFunction(Object obj) {
        super(1, obj, CacheScoreModel.class, "getStatisticsEstPT", "getStatisticsEstPT(Lcom/ss/android/ugc/aweme/coldcache/sorter/ColdCacheSorterInput;)D", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Double invoke(RankInput input) {
        CacheScoreModel cacheScoreModel = (CacheScoreModel) this.receiver;
        return Double.valueOf(cacheScoreModel.computeStatSimilarity(input) * cacheScoreModel.computeEstPlayTime(input));
    }
}
