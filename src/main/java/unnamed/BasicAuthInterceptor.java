/*
 * Adds HTTP Basic authentication to AndroidQuery requests. It sets the same two headers on both
 * request types: HttpClient-style requests and HttpURLConnection. It also turns off caching and
 * retries for those requests.
 */
package unnamed;

import android.net.Uri;

import com.androidquery.callback.AbstractAjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.net.HttpURLConnection;

import org.apache.http.HttpRequest;

public class BasicAuthInterceptor extends AjaxInterceptor {

	private String username;
	private String password;

	public BasicAuthInterceptor(String username, String password) {
		this.username = username;
		this.password = password;
	}

	@Override
	public void addRequestHeaders(AbstractAjaxCallback<?,?> callback, HttpRequest request) {
		// Builds "username:password", encodes all of its bytes from offset 0 in Base64, and
		// prefixes "Basic ". For example, "u" and "p" encode "u:p". String.valueOf and
		// StringBuilder.append turn a null username or password into the text "null".
		String auth_header = "Basic " + new String(Base64Encoder.encode(new StringBuilder(String.valueOf(username)).append(":")
				.append(password).toString().getBytes(), 0, new StringBuilder(String.valueOf(username)).append(":").append(password)
				.toString().getBytes().length));

		// Sets Host to the host part of the callback's URL, parsed with Uri.
		request.addHeader("Host", Uri.parse(callback.getUrl()).getHost());

		request.addHeader("Authorization", auth_header);
	}

	@Override
	public void addConnectionHeaders(AbstractAjaxCallback<?,?> callback, HttpURLConnection request) {
		String auth_header = "Basic " + new String(Base64Encoder.encode(new StringBuilder(String.valueOf(username)).append(":")
				.append(password).toString().getBytes(), 0, new StringBuilder(String.valueOf(username)).append(":").append(password)
				.toString().getBytes().length));

		request.setRequestProperty("Host", Uri.parse(callback.getUrl()).getHost());

		request.setRequestProperty("Authorization", auth_header);
	}

	/**
	 * Returning false keeps authenticated responses out of the cache.
	 */
	@Override
	public boolean isCacheable(AbstractAjaxCallback<?,?> callback) {
		return false;
	}

	@Override
	public void reset() {
	}

	/**
	 * Returning false means a failed status is never retried through this interceptor.
	 */
	@Override
	public boolean shouldRetry(AbstractAjaxCallback<?,?> callback, AjaxStatus status) {
		return false;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

}
