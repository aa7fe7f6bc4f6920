/*
 * Supplies Koin with an AudioViewModel. Koin calls invoke with the resolving Scope and a
 * ParametersHolder. Both are checked non-null, and a new model is built from the stored App on
 * every call. The parameters are otherwise ignored.
 */
package app.ads;

import com.elreza.timer.App;

import drasatro.AudioViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Factory for ViewModels.
 */
public final class AudioViewModelFactory extends Lambda implements Function2 {
    public final App app;

    public AudioViewModelFactory(App app) {
        // The arity 2 given to the Lambda base matches the two arguments that invoke takes.
        super(2);
        this.app = app;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new AudioViewModel(app);
    }
}
