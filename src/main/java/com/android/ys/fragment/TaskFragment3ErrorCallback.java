/*
 * Forwards each ErrorInfo given to onError to the static TaskFragment3._lambda$requestTopData$1
 * method. Because no fragment instance is needed, one shared INSTANCE serves every caller, and any
 * throwable the handler raises reaches the caller unwrapped.
 */
package com.android.ys.fragment;

import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;

public final class TaskFragment3ErrorCallback implements OnError {
    public static final TaskFragment3ErrorCallback INSTANCE = new TaskFragment3ErrorCallback();

    private TaskFragment3ErrorCallback() {
    }

    @Override
    public final void onError(ErrorInfo error) {
        try {
            TaskFragment3._lambda$requestTopData$1(error);
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw only marks that the path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
