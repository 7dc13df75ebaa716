/*
 * Adapts HomeFragment1 to the OnError interface. onError passes each ErrorInfo to the fragment's
 * _lambda$requestCarData$11$HomeFragment1 method, and any throwable it raises reaches the caller
 * unwrapped, even a checked exception.
 */
package com.android.ys.fragment;

import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;

public final class HomeFragment1ErrorCallback implements OnError {
    private final HomeFragment1 fragment;

    public HomeFragment1ErrorCallback(HomeFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(ErrorInfo error) {
        try {
            fragment._lambda$requestCarData$11$HomeFragment1(error);
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw only marks that the path ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
