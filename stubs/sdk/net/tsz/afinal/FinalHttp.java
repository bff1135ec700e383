/*
 * Stand-in for afinal's HTTP client (net.tsz.afinal), which no registry here serves. It does real
 * HTTP with java.net on a background thread: a form POST whose body comes back as a String, and a
 * download to a file with progress. A failed attempt is tried again up to the retry count. The
 * callbacks run on the main thread.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class FinalHttp {
    private int timeout = 10000;
    private int retryCount = 0;

    public void configTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void configRequestExecutionRetryCount(int count) {
        this.retryCount = count;
    }

    public void post(String url, AjaxParams params, AjaxCallBack<String> callBack) {
        send(url, params, null, callBack);
    }

    /**
     * Downloads url into target; isResume is not supported, the file is always written anew.
     */
    public void download(String url, String target, boolean isResume, AjaxCallBack<File> callBack) {
        send(url, null, new File(target), callBack);
    }

    private <T> void send(final String url, final AjaxParams params, final File target, final AjaxCallBack<T> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = 0;
                IOException error = null;
                for (int attempt = 0; attempt <= retryCount; attempt++) {
                    HttpURLConnection connection = null;
                    try {
                        connection = (HttpURLConnection) new URL(url).openConnection();
                        connection.setConnectTimeout(timeout);
                        connection.setReadTimeout(timeout);
                        if (params != null) {
                            connection.setRequestMethod("POST");
                            connection.setDoOutput(true);
                            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                            OutputStream out = connection.getOutputStream();
                            out.write(params.toFormString().getBytes("UTF-8"));
                            out.close();
                        }
                        status = connection.getResponseCode();
                        if (status >= 400) {
                            throw new IOException(status + " " + connection.getResponseMessage());
                        }
                        final Object result = read(connection, target, callBack, main);
                        main.post(new Runnable() {
                            @SuppressWarnings("unchecked")
                            @Override
                            public void run() {
                                callBack.onSuccess((T) result);
                            }
                        });
                        return;
                    } catch (IOException e) {
                        error = e;
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }
                final IOException failure = error;
                final int errorNo = status;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(failure, errorNo, failure.getMessage());
                    }
                });
            }
        }).start();
    }

    /**
     * Reads the reply into target when there is one, reporting progress, else into a String.
     */
    private static Object read(HttpURLConnection connection, File target, final AjaxCallBack<?> callBack, Handler main) throws IOException {
        final long count = connection.getContentLengthLong();
        InputStream in = connection.getInputStream();
        OutputStream out = target != null ? new FileOutputStream(target) : new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            long total = 0;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                total += n;
                if (target != null) {
                    final long current = total;
                    // Each chunk read posts its own onLoading call to the main thread, so a large
                    // download queues many progress callbacks; afinal's AjaxCallBack instead
                    // limits these calls by its progress rate setting.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onLoading(count, current);
                        }
                    });
                }
            }
        } finally {
            in.close();
            out.close();
        }
        return target != null ? target : ((ByteArrayOutputStream) out).toString("UTF-8");
    }
}
