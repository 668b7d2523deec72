/*
 * Function object that, when variant is 1, writes the stored user name and user id into the
 * SharedARModel of the host's ShortVideoContext; any other variant does nothing. Each call returns
 * Unit.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.creative.model.recordeffect.SharedARModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SharedArNameUpdater extends LambdaBase implements Function0
{
    public final int variant;
    public final ActivityHostA host;
    public final String userName;
    public final String userId;
    
    @Override
    public final Object invoke() {
        // Only variant 1 has behavior; for example variant 0 returns Unit without touching any
        // model.
        if (this.variant == 1) {
            final ActivityHostA host = this.host;
            final PropertyDelegate3 providerDelegate = host.viewModelProviderDelegate;
            final _18oo<Object>[] properties = ActivityHostA.PROPERTIES;
            // The model is reached through the host's ViewModelProvider delegate, read with the
            // third entry of ActivityHostA.PROPERTIES.
            final SharedARModel currentDataFeedModel = ((ViewModelProvider) providerDelegate.getValue(host, properties[2]))
                    .get(ShortVideoContextViewModel.class).shortVideoContext.sharedARModel;
            if (currentDataFeedModel != null) {
                currentDataFeedModel.setSharedARMultiPlayerUserName(this.userName);
            }
            // The lookup is repeated before setting the id, so each setter acts on whatever model
            // the provider returns at that moment; a null model skips only that field.
            final ActivityHostA host2 = this.host;
            final SharedARModel sharedARModel = ((ViewModelProvider) host2.viewModelProviderDelegate.getValue(host2, properties[2]))
                    .get(ShortVideoContextViewModel.class).shortVideoContext.sharedARModel;
            if (sharedARModel != null) {
                sharedARModel.setSharedARMultiPlayerUserId(this.userId);
            }
        }
        return Unit.INSTANCE;
    }
    
    public SharedArNameUpdater(final int variant, final ActivityHostA host, final String userName, final String userId) {
        super(0);
        this.variant = variant;
        this.host = host;
        this.userName = userName;
        this.userId = userId;
    }
}
