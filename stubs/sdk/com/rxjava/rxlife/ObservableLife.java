// Stand-in for RxLife's ObservableLife: subscriptions handed to a Scope, which may end them.
package com.rxjava.rxlife;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final Scope scope;

    ObservableLife(Observable<T> upstream, Scope scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return start(upstream.doFinally(scope::onScopeEnd).subscribe(onNext));
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return start(upstream.doFinally(scope::onScopeEnd).subscribe(onNext, onError));
    }

    private Disposable start(Disposable d) {
        scope.onScopeStart(d);
        return d;
    }
}
