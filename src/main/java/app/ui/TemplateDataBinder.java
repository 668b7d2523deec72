/*
 * Configures Lynx hybrid params from one stored value whose type depends on kind. Kinds 0 and 4
 * set a ready TemplateData, and kind 3 builds one from a map. Kinds 1 and 2 add a
 * LynxViewEventClient2 view client, made with a SparkContext and kind 2 or a PageContext and kind
 * 1. Params that are not a LynxEventCarrier are left unchanged.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.zenlafen.tasm.TemplateData;

import java.util.Map;

public class TemplateDataBinder extends BaseLynxListener {
    public final int kind;
    /**
     * TemplateData for kinds 0 and 4, SparkContext for kind 1, PageContext for kind 2, and a map
     * for kind 3. A value of the wrong type throws on the cast.
     */
    public Object Hybrid;
    public TemplateDataBinder(
            Object p,
            int kind
    ) {
        this.kind=kind;
        this.Hybrid=p;
    }
        @Override
    public final void configure(HybridParams hybridParams) {
        switch(this.kind){
            case 0:
                if(hybridParams instanceof LynxEventCarrier){
                    LynxEventCarrier carrier=(LynxEventCarrier) hybridParams;
                    if(carrier!=null){
                        carrier.templateData=(TemplateData)this.Hybrid;
                    }
                }
                return;
            case 1:
                // Only LYNX-typed params get the client; any other type returns at once.
                switch(hybridParams.getType()) {
                    case LYNX:
                        if (hybridParams instanceof LynxEventCarrier) {
                            LynxEventCarrier viewEvent = (LynxEventCarrier) hybridParams;
                            if (viewEvent == null) {
                                return;
                            }
                            viewEvent.addViewClient(new LynxViewEventClient2((SparkContext)this.Hybrid, 2));
                        }
                        return;
                    default:
                        return;
                }
            case 2:
                // Unlike kind 1, the client is made before any check and no type filter is
                // applied.
                LynxViewEventClient2 client = new LynxViewEventClient2((PageContext)this.Hybrid,1);
                if(hybridParams instanceof LynxEventCarrier){
                    LynxEventCarrier carrier=(LynxEventCarrier) hybridParams;
                    if(carrier!=null){
                        carrier.addViewClient(client);
                    }
                }
                return;
            case 3:
                switch(hybridParams.getType()) {
                    case LYNX:
                        if (hybridParams instanceof LynxEventCarrier) {
                            LynxEventCarrier viewEvent = (LynxEventCarrier) hybridParams;
                            if (viewEvent != null) {
                                // The map goes through MapUtils5.toMutableMap before
                                // TemplateData.fromMap, and the result replaces any template data
                                // already set.
                                TemplateData templateData = TemplateData.fromMap(MapUtils5.toMutableMap((Map<String, Object>)Hybrid));
                                viewEvent.templateData = templateData;
                            }
                        }
                        return;
                    default:
                        return;
                }
            case 4:
                if(hybridParams instanceof LynxEventCarrier){
                    LynxEventCarrier carrier=(LynxEventCarrier) hybridParams;
                    if(carrier!=null){
                        carrier.templateData=(TemplateData)this.Hybrid;
                    }
                }
                return;
            default:
                super.configure(hybridParams);

        }
    }

}
