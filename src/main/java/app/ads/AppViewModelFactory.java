/*
 * Koin definition lambda that builds an AppViewModel over the App captured at construction. Each
 * call returns a new instance, and the scope and parameters are only null-checked, never otherwise
 * used.
 */
package app.ads;

import com.elreza.timer.App;

import app.viewmodel.AppViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AppViewModelFactory extends Lambda implements Function2 {
    public final App app;

    public AppViewModelFactory(App app) {
        super(2);
        this.app = app;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // No parameters are read, so every caller gets an AppViewModel bound to the same App.
        return new AppViewModel(this.app);
    }
}
