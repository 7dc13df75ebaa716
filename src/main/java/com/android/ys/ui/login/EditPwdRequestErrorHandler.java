/*
 * Adapts the OnError callback to EditPwdActivity: each ErrorInfo is handed to that activity's
 * _lambda$requestData$1$EditPwdActivity method, and anything that method throws escapes onError
 * unchanged.
 */
package com.android.ys.ui.login;

import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;

public final class EditPwdRequestErrorHandler implements OnError {

    private final EditPwdActivity activity;

    public EditPwdRequestErrorHandler(EditPwdActivity editPwdActivity) {
        this.activity = editPwdActivity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnError.super.accept(throwable);
    }

    public final void onError(ErrorInfo errorInfo) {
        try {
            this.activity._lambda$requestData$1$EditPwdActivity(errorInfo);
        } catch (Throwable thrown) {
            // T is inferred as RuntimeException at this call, so even a checked exception can
            // leave onError without being declared or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
