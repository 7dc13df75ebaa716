package com.android.ys.ui.login;

import com.android.ys.service.ErrorInfo;
import com.android.ys.service.OnError;
import com.android.ys.service.OnError$_CC;

/**
 * Stateless, so one shared instance serves every download.
 */
public final class DownloadErrorHandler implements OnError {

    public static final DownloadErrorHandler INSTANCE = new DownloadErrorHandler();

    private DownloadErrorHandler() {
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnError$_CC.$default$accept(this, throwable);
    }

    public final void onError(ErrorInfo errorInfo) {
        RzYyzzPlanActivity.onDownloadError(errorInfo);
    }
}
