/*
 * Forwards a failed download's ErrorInfo to RzYyzzPlanActivity.onDownloadError, used as the
 * download subscription's error callback.
 */
package com.android.ys.ui.login;

import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;

public final class DownloadErrorHandler implements OnError {

    /**
     * Holds no state, so this one shared instance serves every download.
     */
    public static final DownloadErrorHandler INSTANCE = new DownloadErrorHandler();

    private DownloadErrorHandler() {
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnError.super.accept(throwable);
    }

    public final void onError(ErrorInfo errorInfo) {
        RzYyzzPlanActivity.onDownloadError(errorInfo);
    }
}
