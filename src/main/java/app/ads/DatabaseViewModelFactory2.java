package app.ads;

import com.elreza.timer.App;
import com.elreza.timer.MVVMDB.TagViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds a new TagViewModel (the flagTable view model) over the App on every call. Both arguments are only null-checked.
 */
public final class DatabaseViewModelFactory2 extends Lambda implements Function2 {
    public final App app;

    public DatabaseViewModelFactory2(App app) {
        super(2);
        this.app = app;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new TagViewModel(this.app);
    }
}
