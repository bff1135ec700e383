/*
 * Sends one blocking form POST over HttpURLConnection and returns the whole reply as a UTF-8
 * string. It builds the body, opens the connection, writes, checks the status and then reads. Any
 * status other than 200 gives null. Any exception along the way, from encoding to reading, is
 * printed and also gives null, so callers need only test for null. The connection is disconnected
 * in the finally block whenever it was opened.
 */
package com.dorvivio.android.font.dev.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {

    /**
     * Posts params as an url-encoded form and returns the reply body, or null when the request
     * fails or the server answers with an error status.
     */
    public static String getWebContentByPost(String url, Map<String, String> params, int connectTimeout, int readTimeout) {
        HttpURLConnection connection = null;
        try {
            // Pairs are joined as key=value with '&' between them, and each side is
            // percent-encoded as UTF-8, so {a: "x y"} gives a=x+y. Map iteration order sets the
            // pair order, and an empty map sends an empty body. A null key or value makes encode
            // throw, which ends in null.
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod("POST");
            // setDoOutput has to come before getOutputStream, or the connection refuses to hand
            // out a stream.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            // The body is finished before getResponseCode, which waits for the server's status
            // line.
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Copies the reply in 4 KB chunks until read returns -1 at end of stream, so the whole
            // body is held in memory.
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                body.write(buffer, 0, count);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
