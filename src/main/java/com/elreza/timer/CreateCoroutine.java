/*
 * Runs an empty two-argument coroutine body: invoke builds a fresh instance through create and
 * runs invokeSuspend with Unit, which passes the resume value to FileSystemUtils.throwOnFailure
 * and then returns Unit without suspending.
 */
package com.elreza.timer;

import dc.Continuation;

import coroutine.CoroutineSingletons;

import suspending.DebugMetadata;
import suspending.SuspendLambda;

import utils.FileSystemUtils;

import app.functional.Function2;

import scope.CoroutineScope;

import unit.Unit;

@DebugMetadata(c = "com.elreza.timer.demoActivity$onCreate$1", f = "demoActivity.kt", l = {}, m = "invokeSuspend")
public final class CreateCoroutine extends SuspendLambda implements Function2 {

    public CreateCoroutine(Continuation<? super CreateCoroutine> continuation) {
        // The 2 is the arity, matching Function2's scope and continuation arguments.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored, so each call yields a new instance bound only to the
        // given continuation.
        return (Continuation<Unit>) (Continuation) new CreateCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope fails here with ClassCastException.
        return ((CreateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        FileSystemUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
