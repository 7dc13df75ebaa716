/*
 * Turns a request throwable into a code and a display message. It checks the exception kinds in
 * order and stops at the first match.
 */
package com.android.ys.service;

import java.io.IOException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

/**
 * A request failure: the HTTP status (e.g. 401) or the code the parser refused, else -1, and a message to show.
 */
public class ErrorInfo {

    private final Throwable throwable;
    private int errorCode = -1;
    private final String errorMsg;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        if (throwable instanceof HttpStatusCodeException) {
            errorCode = ((HttpStatusCodeException) throwable).getStatusCode();
            errorMsg = throwable.getMessage();
        } else if (throwable instanceof ParseException) {
            try {
                // A non-numeric code such as "abc" throws here and leaves errorCode at -1, while
                // "401" gives 401.
                errorCode = Integer.parseInt(((ParseException) throwable).getErrorCode());
            } catch (NumberFormatException ignored) {
            }
            errorMsg = throwable.getMessage();
        } else if (throwable instanceof IOException) {
            // Plain I/O failures get a fixed network-error text and keep code -1.
            errorMsg = "网络异常,请稍后再试";
        } else {
            // String.valueOf turns a null message into the text "null" rather than leaving the
            // field null.
            errorMsg = String.valueOf(throwable.getMessage());
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
