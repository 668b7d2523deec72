/*
 * Singleton property reference exposing RevisitFilterState.sortData, which the getter signature
 * types as a PoiRevisitSortItem.
 */
package app.ui;

public final class SortDataAccessor extends PropertyReference {
    public static final SortDataAccessor INSTANCE = new SortDataAccessor();
    
    public SortDataAccessor() {
        super(RevisitFilterState.class, "sortData", "getSortData()Lcom/ss/android/ugc/aweme/poi/revisit/model/PoiRevisitSortItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly from the cast receiver.
        return ((RevisitFilterState) obj).sortData;
    }
}
