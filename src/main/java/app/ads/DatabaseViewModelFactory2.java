package app.ads;

import com.elreza.timer.App;
import com.elreza.timer.MVVMDB.DatabaseViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new DatabaseViewModel over the App on every call. Both arguments are only null-checked.
 */
public final class DatabaseViewModelFactory2 extends Lambda implements Function2 {
    public final App app;

    public DatabaseViewModelFactory2(App app) {
        super(2);
        this.app = app;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        sd.a_2 scope = (sd.a_2) obj;
        pd.a_2 parameters = (pd.a_2) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new DatabaseViewModel(this.app);
    }
}
