/*
 * Forwards each ErrorInfo to the static RegisterActivity._lambda$requestRegister$1, so the handler
 * needs no activity reference and one shared instance is enough.
 */
package com.android.ys.ui.login;

import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;

public final class RegisterErrorHandler implements OnError {

    public static final RegisterErrorHandler INSTANCE = new RegisterErrorHandler();

    private RegisterErrorHandler() {
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnError.super.accept(throwable);
    }

    public final void onError(ErrorInfo errorInfo) {
        try {
            // Anything thrown here is rethrown unchanged through sneakyThrow rather than wrapped,
            // so callers see the original exception type.
            RegisterActivity._lambda$requestRegister$1(errorInfo);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
