/*
 * Adapts the list fragment to the OnError interface. onError hands each ErrorInfo straight to the
 * fragment's _lambda$requestData$1$CarListFragment method, and anything that method throws reaches
 * the caller unwrapped, even a checked exception.
 */
package com.android.ys.fragment;

import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;

public final class CarListFragmentErrorCallback implements OnError {
    private final CarListFragment fragment;

    public CarListFragmentErrorCallback(CarListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(ErrorInfo error) {
        try {
            fragment._lambda$requestData$1$CarListFragment(error);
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
