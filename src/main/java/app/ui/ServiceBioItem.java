/*
 * Read-only entry data; a non-null getHeader switches ServiceBioItemDecoration from top gaps to
 * side gaps.
 */
package app.ui;

import java.util.List;

public interface ServiceBioItem extends TitledItem {
    Long getFormId();

    BioBodyCourseItem getHeader();

    int getItemType();

    String getKey();

    String getSchema();

    Long getSkuId();

    List<BioBodyDetail> getSubItems();

    Integer getTotalItems();
}
