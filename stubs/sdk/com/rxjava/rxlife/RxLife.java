// Stand-in for RxLife (RxJava 2): converters that end a subscription with its owner.
package com.rxjava.rxlife;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Looper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public final class RxLife {
    private RxLife() {
    }

    public static <T> RxConverter<T> as(LifecycleOwner owner) {
        return new RxConverter<>(scope(owner), false);
    }

    public static <T> RxConverter<T> asOnMain(LifecycleOwner owner) {
        return new RxConverter<>(scope(owner), true);
    }

    public static <T> RxConverter<T> as(Scope scope) {
        return new RxConverter<>(scope, false);
    }

    public static <T> RxConverter<T> asOnMain(Scope scope) {
        return new RxConverter<>(scope, true);
    }

    private static Scope scope(LifecycleOwner owner) {
        return new Scope() {
            private Disposable disposable;
            private final GenericLifecycleObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Leaves at once: a pager may add the same fragment again before a posted removal runs.
                    owner.getLifecycle().removeObserver(this.observer);
                    disposable.dispose();
                }
            };

            @Override
            public void onScopeStart(Disposable d) {
                // A lifecycle is watched from the main thread only.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    AndroidSchedulers.mainThread().scheduleDirect(() -> onScopeStart(d));
                    return;
                }
                disposable = d;
                Lifecycle lifecycle = owner.getLifecycle();
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    d.dispose();
                } else if (!d.isDisposed()) {
                    lifecycle.addObserver(observer);
                }
            }

            @Override
            public void onScopeEnd() {
                AndroidSchedulers.mainThread().scheduleDirect(() -> owner.getLifecycle().removeObserver(observer));
            }
        };
    }
}
