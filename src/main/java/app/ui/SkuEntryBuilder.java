/*
 * Resolves the "sku" page template for the biz type id derived from num, with no callback, and
 * wraps the result with that page name and the biz type name.
 */
package app.ui;

public final class SkuEntryBuilder {
    public static final PdpTemplateKey buildSkuEntry(Integer num) {
        String bizTypeName = BizTypeMapper.getBizTypeName(num);
        int bizTypeId = BizTypeMapper.getBizTypeId(num);
        return PdpMarketHelper.createEntry(PageTemplateResolver.resolveTemplate$default(PageTemplateResolver.INSTANCE, bizTypeId, "sku", null, null, 12), "sku", bizTypeName);
    }
}
