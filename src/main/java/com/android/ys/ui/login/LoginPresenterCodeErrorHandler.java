/*
 * Adapts the OnError callback to LoginPresenter, passing each ErrorInfo to
 * _lambda$onCodeRequest$3$LoginPresenter on the presenter given at construction, which this
 * handler keeps for its whole life.
 */
package com.android.ys.ui.login;

import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;

public final class LoginPresenterCodeErrorHandler implements OnError {

    private final LoginPresenter presenter;

    public LoginPresenterCodeErrorHandler(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnError.super.accept(throwable);
    }

    public final void onError(ErrorInfo errorInfo) {
        try {
            this.presenter._lambda$onCodeRequest$3$LoginPresenter(errorInfo);
        } catch (Throwable thrown) {
            // Because sneakyThrow always throws, the declared RuntimeException result is never
            // produced; returning it only lets this line read as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
