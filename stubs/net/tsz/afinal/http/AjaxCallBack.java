package net.tsz.afinal.http;

/**
 * Part of a small working replacement for the afinal HTTP library (net.tsz.afinal): the callback
 * of FinalHttp.post. All callbacks run on the main thread; onSuccess gets the response body as a
 * String.
 */
public abstract class AjaxCallBack<T> {

    public void onStart() {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
