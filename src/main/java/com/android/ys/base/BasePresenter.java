/*
 * Holds the view and application for a presenter and acts as the RxLife scope of its requests.
 * Each subscription is recorded when it starts, disposed ones are pruned when a request ends, and
 * detachView disposes the rest and drops the view.
 */
package com.android.ys.base;

import android.app.Application;

import com.rxjava.rxlife.Scope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * MVP presenter; as the RxLife scope of its requests it disposes them when the view detaches.
 */
public class BasePresenter<V> implements Scope {
    protected V mView;
    protected final Application mApplication;
    private final List<Disposable> mDisposables = new ArrayList<>();

    public BasePresenter(Application application) {
        mApplication = application;
    }

    public void attachView(V view) {
        mView = view;
    }

    /**
     * These three methods share one lock, so changes to the list never overlap the dispose loop.
     */
    public synchronized void detachView() {
        for (Disposable d : mDisposables) {
            d.dispose();
        }
        mDisposables.clear();
        mView = null;
    }

    @Override
    public synchronized void onScopeStart(Disposable d) {
        mDisposables.add(d);
    }

    @Override
    public synchronized void onScopeEnd() {
        for (Iterator<Disposable> it = mDisposables.iterator(); it.hasNext(); ) {
            if (it.next().isDisposed()) {
                it.remove();
            }
        }
    }
}
