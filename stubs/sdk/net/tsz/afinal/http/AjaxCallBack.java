/*
 * Stand-in for the afinal HTTP callback (net.tsz.afinal), which no registry here serves. FinalHttp
 * calls each method on the main thread.
 */
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

    public void onStart() {
    }

    /**
     * count is the whole length in bytes (-1 when the server gives none), current the bytes so far.
     */
    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    /**
     * errorNo is the HTTP status, or 0 when no status came back.
     */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
