/*
 * Stand-in for afinal's request parameters (net.tsz.afinal), which no registry here serves.
 */
package net.tsz.afinal.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class AjaxParams {
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    /**
     * A null key or value is stored here as given, and then toFormString throws a
     * NullPointerException when it encodes it; afinal instead drops such a pair at put.
     */
    public void put(String key, String value) {
        params.put(key, value);
    }

    /**
     * The parameters as an url-encoded form body.
     */
    public String toFormString() throws UnsupportedEncodingException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        return form.toString();
    }
}
