/*
 * Koin definition lambda that returns a new app.tags.TagViewModel over the captured App on every
 * call. Scope and parameters are null-checked and otherwise unused, so every instance is built
 * from the same App.
 */
package app.ads;

import com.elreza.timer.App;

import app.tags.TagViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ServiceViewModelFactory extends Lambda implements Function2 {
    public final App app;

    public ServiceViewModelFactory(App app) {
        super(2);
        this.app = app;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new TagViewModel(app);
    }
}
