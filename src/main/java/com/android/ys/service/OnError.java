package com.android.ys.service;

import io.reactivex.functions.Consumer;

/**
 * Error side of a request subscription: the throwable arrives wrapped in an ErrorInfo.
 */
public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo error) throws Exception;
}
