/*
 * Adapts the OnError callback to AddressAddActivity: each ErrorInfo given to onError goes straight
 * to the activity's _lambda$requestEditData$1$AddressAddActivity method, and any throwable from
 * that call reaches the caller unchanged.
 */
package com.android.ys.ui.client;

import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;

@SuppressWarnings("all")
public final class AddressAddEditErrorHandler implements OnError{
    private final AddressAddActivity activity;

    public  AddressAddEditErrorHandler(AddressAddActivity addressAddActivity) {
        this.activity = addressAddActivity;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        // Forwards to the interface's default accept, so Throwable handling stays whatever OnError
        // defines.
        OnError.super.accept(e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        try {
            activity._lambda$requestEditData$1$AddressAddActivity(errorInfo);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable object is thrown and the method never
        // returns.
        throw (T) thrown;
    }
}
