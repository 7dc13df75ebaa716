// Stand-in for RxHttp's HttpStatusCodeException: a non-2xx HTTP answer.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class HttpStatusCodeException extends IOException {
    private final int statusCode;

    public HttpStatusCodeException(Response response) {
        super("HTTP " + response.code() + " " + response.message() + " " + response.request().url());
        statusCode = response.code();
    }

    public int getStatusCode() {
        return statusCode;
    }
}
