package unnamed;

import com.meizu.cloud.pushsdk.b.a.e;

public final class ResponseCloser {

    public static void closeSource(final Response response, final ResponseResult responseResult) {
        // Ensure that the Response body source is closed when the result is not OK
        if (responseResult.getStatus() != e.OK_HTTP_RESPONSE &&
                response != null &&
                response.body() != null &&
                response.body().source() != null) {
            try {
                response.body().source().close();
            } catch (Exception e) {
                ErrorLogger.logError("Unable to close source data");
            }
        }
    }
}
