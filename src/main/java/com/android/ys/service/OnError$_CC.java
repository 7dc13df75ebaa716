package com.android.ys.service;

/**
 * Desugared companion of OnError's default accept, called by the hand-desugared handlers.
 */
public final class OnError$_CC {

    private OnError$_CC() {
    }

    public static void $default$accept(OnError self, Throwable throwable) throws Exception {
        self.onError(new ErrorInfo(throwable));
    }
}
