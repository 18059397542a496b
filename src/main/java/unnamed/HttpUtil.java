/*
 * Performs a blocking HTTP or HTTPS GET with optional request headers and returns the response
 * body as one string. Any failure returns whatever was read so far, which is normally the empty
 * string.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public class HttpUtil {

    /**
     * This blocks for up to 30 s on connect and 30 s on read. An empty or malformed path returns
     * "" without opening a connection. Header keys and values are cast to String, so other types
     * throw ClassCastException, which the catch turns into an empty result.
     */
    public static String httpGet(String path, Map map) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String result = "";
        HttpURLConnection conn = null;
        BufferedReader bf = null;

        URL url;
        try {
            url = new URL(path);
        } catch (MalformedURLException e) {
            return result;
        }

        try {
            if (url.getProtocol().toLowerCase().equals("https")) {
                conn = (HttpsURLConnection) url.openConnection();
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);

            conn.setRequestMethod("GET");
            conn.setDoOutput(false);
            if (map != null && map.size() > 0) {
                for (String key : (Set<String>) map.keySet()) {
                    conn.addRequestProperty(key, (String) map.get(key));
                }
            }
            conn.connect();
            int code = conn.getResponseCode();
            // Any status other than 200 returns "" without reading a body.
            if (code == HttpURLConnection.HTTP_OK) {
                bf = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                StringBuffer sb = new StringBuffer();
                String tmp = null;
                // readLine strips line terminators, so a body of "a\nb" is returned as "ab".
                while ((tmp = bf.readLine()) != null) {
                    sb.append(tmp);
                }
                result = sb.toString();

                // The reader is closed again in finally; closing a BufferedReader twice has no
                // further effect.
                bf.close();
            }
        } catch (Exception e) {
            // any failure yields the result read so far
        } finally {
            try {
                if (bf != null) {
                    bf.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Exception e) {
                // cleanup failures are ignored
            }
        }
        return result;
    }

}
