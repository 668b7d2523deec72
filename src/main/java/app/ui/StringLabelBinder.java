/*
 * Configures Lynx hybrid params with one string, chosen by kind. Kind 0 stores the string as the
 * template key, and kind 1 adds a LabelTextSetter view client built from it. Params that are not a
 * LynxEventCarrier are left unchanged.
 */
package app.ui;

public class StringLabelBinder extends BaseLynxListener {
    public final int kind;
    public String Hybrid;
    public StringLabelBinder(
            String p,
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
                    LynxEventCarrier viewEvent =(LynxEventCarrier)hybridParams;
                    if(viewEvent==null){
                        return;
                    }
                    viewEvent.templateKey=this.Hybrid;
                }
                return;
            case 1:
                // Built before the type check, so a setter is made even when the params are not a
                // LynxEventCarrier.
                LabelTextSetter setter = new LabelTextSetter(this.Hybrid);
                if(hybridParams instanceof LynxEventCarrier){
                    LynxEventCarrier carrier=(LynxEventCarrier) hybridParams;
                    if(carrier!=null){
                        carrier.addViewClient(setter);
                    }
                }
                return;
            default:
                super.configure(hybridParams);
        }
    }
}
