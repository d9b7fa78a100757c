/*
 * Holds what one HTTP request needs: the request object, an OkHttpClient, an Android context,
 * options, and separate listeners for the request and its result. The constructor sets the client
 * and request through their setters and leaves both listeners null until they are set. All fields
 * are public, so the getters and setters are plain accessors that add no checks.
 */
package unnamed;

import android.content.Context;

import okhttp3.OkHttpClient;

public class RequestTask<Request extends BaseRequest, Result extends BaseResult> {
    public Request request;
    /**
     * Created together with the task, so getOptions returns a usable object without any setup
     * unless the field is reassigned.
     */
    public RequestOptions options = new RequestOptions();
    public OkHttpClient client;
    public RequestTaskListener<Request, Result> requestListener;
    public ResultHandler resultListener;
    public Context context;

    /**
     * Going through setClient and setRequest means a subclass overriding them also sees these
     * first values.
     */
    public RequestTask(OkHttpClient client, Request request, Context context) {
        setClient(client);
        setRequest(request);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public RequestOptions getOptions() {
        return options;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public RequestTaskListener<Request, Result> getRequestListener() {
        return requestListener;
    }

    public ResultHandler getResultListener() {
        return resultListener;
    }

    public Request getRequest() {
        return request;
    }

    public LoadOptions getLoadOptions() {
        return null;
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    public void setRequestListener(RequestTaskListener<Request, Result> requestListener) {
        this.requestListener = requestListener;
    }

    public void setResultListener(ResultHandler resultListener) {
        this.resultListener = resultListener;
    }

    public void setRequest(Request request) {
        this.request = request;
    }
}
