/*
 * Lets a Function1 be used wherever a java.util.function.Predicate is needed; test calls the
 * function and unboxes its Boolean result.
 */
package app.backup;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/* Adapts a Function1 returning Boolean to java.util.function.Predicate. */
public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    public FunctionPredicate(FilePathMatcher function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object value) {
        Function1 function1 = this.function;
        // A null or non-Boolean result throws on the cast or unboxing.
        return ((Boolean) function1.invoke(value)).booleanValue();
    }
}
