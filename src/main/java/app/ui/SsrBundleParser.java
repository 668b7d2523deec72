/*
 * Parses a binary SSR bundle into a LynxSsrBundle. The first 13 bytes are a header with a 4-byte
 * big-endian magic at offset 0 and a version byte at offset 4, and the rest is a run of sections.
 * Each section is a type byte, a 4-byte big-endian length and that many payload bytes. Meta, init
 * data and global props are decoded from UTF-8 JSON, the result section is kept as raw bytes, and
 * debug context and request extra stay as strings. A bad header or an unknown section type throws,
 * and trace stages mark the start and end of parsing.
 */
package app.ui;

import com.bytedance.lynx.hybrid.ssr.SSRMeta;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.zenlafen.tasm.TemplateData;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.Charsets;

public final class SsrBundleParser {
    /**
     * Sections missing from the bundle keep the defaults set below: empty result bytes, a default
     * meta, empty template data, an empty global-props map and null strings. A repeated section
     * replaces the earlier one, because each branch just reassigns its variable.
     */
    public static final LynxSsrBundle parse(byte[] bundleBytes, HybridContext hybridContext) {
        byte[] ssrResultBytes;
        SSRMeta ssrMeta;
        TemplateData lynxTemplateData;
        String requestExtra;
        String debugContext;
        Map<String, Object> globalPropsMap;

        SsrTracer.trace(hybridContext, new PerfStage[]{PerfStage.SLSR_PARSE_BUNDLE_START});
        String baseUrl = hybridContext.getBaseUrl();
        ssrResultBytes = new byte[0];
        ssrMeta = new SSRMeta(null, null, null, 7, null);
        lynxTemplateData = new TemplateData();
        globalPropsMap = new LinkedHashMap<>();
        requestExtra = null;
        debugContext = null;
        //总长
        if (bundleBytes.length < 13) {
            throw new IllegalArgumentException("Invalid bundle size");
        }
        ArgumentChecks.checkBounds(4, bundleBytes.length);
        // readInt combines exactly the 4 bytes copied out here in big-endian order.
        int fileMagic = readInt(Arrays.copyOfRange(bundleBytes, 0, 4));
        byte fileVersionValue = bundleBytes[4];

        int totalSizeIndex = 5+ 4;
        ArgumentChecks.checkBounds(totalSizeIndex, bundleBytes.length);
        Arrays.copyOfRange(bundleBytes, 5, totalSizeIndex);

        int reserved0Index = totalSizeIndex+ 4;
        ArgumentChecks.checkBounds(reserved0Index, bundleBytes.length);
        Arrays.copyOfRange(bundleBytes, totalSizeIndex, reserved0Index);

        //判断Magic和版本号
        if (fileMagic != 1397510994) {
            throw new IllegalArgumentException("Invalid header or version");
        }
        if (fileVersionValue != 1) {
            throw new IllegalArgumentException("Invalid header or version");
        }
        //部分从13开始
        int offset = 13;
        // Each pass reads one section. With offset 13 and a length of 10, the type is at 13, the
        // length at 14..17, the payload at 18..27, and the next section starts at 28.
        while (offset < bundleBytes.length) {
            //每块第一字节为类型
            byte sectionType = bundleBytes[offset];
            int sizeIndex = offset + 1 + 4;
            // The length field is bounds-checked before it is read; each branch checks its own
            // payload end separately.
            ArgumentChecks.checkBounds(sizeIndex, bundleBytes.length);
            //第2-5字节为每块的长度
            int sectionSize = readInt(Arrays.copyOfRange(bundleBytes, offset + 1, sizeIndex));
            //真正的数据
            int sectionStart = sizeIndex;
            // Only these six type ids are accepted; any other id throws below instead of being
            // skipped.
            if (sectionType == SsrSectionType.SSR_META.getId()) {
                //meta
                int sectionEnd = sectionStart + sectionSize;
                ArgumentChecks.checkBounds(sectionEnd, bundleBytes.length);
                byte[] dataBytes = Arrays.copyOfRange(bundleBytes, sectionStart, sectionEnd);
                String ssrMetaStr = new String(dataBytes, Charsets.UTF_8);
                ssrMeta = (SSRMeta) GsonProtectorUtils.fromJson(JsonUtils11.getGson(), ssrMetaStr, SSRMeta.class);
                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append("parseSSRBundle after: ssrMetaStr: " + ssrMetaStr + ", ssrMeta: " + ssrMeta);
                StringBuilderUtils.build(builder);
            } else if (sectionType == SsrSectionType.SSR_RESULT.getId()) {
                //ssr-result
                int sectionEnd = sectionStart + sectionSize;
                ArgumentChecks.checkBounds(sectionEnd, bundleBytes.length);
                ssrResultBytes = Arrays.copyOfRange(bundleBytes, sectionStart, sectionEnd);
            } else if (sectionType == SsrSectionType.INIT_DATA.getId()) {
                //init-data
                int sectionEnd = sectionStart + sectionSize;
                ArgumentChecks.checkBounds(sectionEnd, bundleBytes.length);
                byte[] dataBytes = Arrays.copyOfRange(bundleBytes, sectionStart, sectionEnd);
                String initData = new String(dataBytes, Charsets.UTF_8);
                // An empty init-data payload keeps the empty TemplateData created at the start
                // instead of being parsed as JSON.
                if (initData.length() > 0) {
                    lynxTemplateData = TemplateData.LJI((Map) GsonProtectorUtils.fromJson(JsonUtils11.getGson(), initData, new ObjectMapTokenG().getType()));
                }
            } else if (sectionType == SsrSectionType.GLOBAL_PROPS.getId()) {
                //global-props
                int sectionEnd = sectionStart + sectionSize;
                ArgumentChecks.checkBounds(sectionEnd, bundleBytes.length);
                byte[] dataBytes = Arrays.copyOfRange(bundleBytes, sectionStart, sectionEnd);
                String globalPropsStr2 = new String(dataBytes, Charsets.UTF_8);
                // Likewise, an empty global-props payload leaves the empty map in place.
                if (globalPropsStr2.length() > 0) {
                    globalPropsMap = (Map<String, Object>) GsonProtectorUtils.fromJson(JsonUtils11.getGson(), globalPropsStr2, new ObjectMapTokenH().getType());
                }
            } else if (sectionType == SsrSectionType.DEBUG_CONTEXT.getId()) {
                //debugContext
                int sectionEnd = sectionStart + sectionSize;
                ArgumentChecks.checkBounds(sectionEnd, bundleBytes.length);
                byte[] dataBytes = Arrays.copyOfRange(bundleBytes, sectionStart, sectionEnd);
                debugContext = new String(dataBytes, Charsets.UTF_8);
            } else if (sectionType == SsrSectionType.REQUEST_EXTRA.getId()) {
                //requestExtra
                int sectionEnd = sectionStart + sectionSize;
                ArgumentChecks.checkBounds(sectionEnd, bundleBytes.length);
                byte[] dataBytes = Arrays.copyOfRange(bundleBytes, sectionStart, sectionEnd);
                requestExtra = new String(dataBytes, Charsets.UTF_8);
            } else {
                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append("Unknown section id: " + ((int) sectionType));
                String msg = StringBuilderUtils.build(builder);
                throw new IllegalArgumentException(msg);
            }
            // Moving from the payload start by the declared length skips exactly one section,
            // whatever its type.
            offset = sectionStart + sectionSize;
        }
        SsrTracer.trace(hybridContext, new PerfStage[]{PerfStage.SLSR_PARSE_BUNDLE_END});
        return new LynxSsrBundle(baseUrl, ssrMeta, ssrResultBytes, lynxTemplateData, globalPropsMap, debugContext, requestExtra);
    }

    /**
     * Combines the first four bytes big-endian, masking each with 255 so a negative byte does not
     * sign-extend; for example, bytes {0, 0, 1, 2} give 258. Any bytes after the fourth are
     * ignored.
     */
    public static final int readInt(byte[] bytes) {
        int lpad = (bytes[0] & 255) << 24;
        int lpad2 = (bytes[1] & 255) << 16;
        return (bytes[2] & 255) << 8 | lpad | lpad2 | (bytes[3] & 255);
    }
}
