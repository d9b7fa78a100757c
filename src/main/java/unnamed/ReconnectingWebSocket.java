/*
 * Keeps one OkHttp WebSocket open to a URL and reopens it after it closes, with delays that follow
 * a Fibonacci sequence or stay at one second, capped at 60 seconds. connect builds a client
 * through the abstract createClient and routes every socket callback into the handle methods,
 * which update state and pass decoded messages to a single Listener. Closing, failures and failed
 * sends all go through closeWithReason, which cancels the socket and runs handleClosed, and that
 * schedules the next connect on a main-looper Handler. Code 4002, used by close, turns
 * reconnection off until connect runs again.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.net.SocketException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import retrofit2.internal.EverythingIsNonNull;

/**
 * 可断线重连的WebSocket
 *
 */
@EverythingIsNonNull
public abstract class ReconnectingWebSocket {
    @Nullable
    public OkHttpClient client;

    @Nullable
    public WebSocket webSocket;

    @Nullable
    public Listener listener;

    public Handler handler;


    /**
     * 当前连接状态
     */
    public State state = State.CLOSED;

    /**
     * 当前重连策略，默认为 FIBONACCI
     */
    public BackoffPolicy backoffPolicy = BackoffPolicy.FIBONACCI;

    // 重连尝试次数，初值为 0
    public int attempt;

    // 重连延迟（毫秒）
    public long delay;

    // 是否允许重连，根据 close code 进行控制
    public boolean shouldReconnect = true;

    // 创建连接时是否使用初始延迟
    public boolean initialDelayEnabled;

    @Nullable
    public Runnable reconnectRunnable;


    public String url;

    /**
     * resetBackoff runs here so the first scheduled reconnect uses attempt 1.
     */
    public ReconnectingWebSocket(String url, boolean initialDelayEnabled) {
        this.url = url;
        this.handler = new Handler(Looper.getMainLooper());
        resetBackoff();
        this.initialDelayEnabled = initialDelayEnabled;
    }

    /**
     * Runs from the posted reconnect runnable; if close(4002) happened while the reconnect was
     * pending, the flag is false and nothing connects.
     */
    private void connectIfEnabled() {
        synchronized (this) {
            if (shouldReconnect) connect();
        }
    }


    /**
     * The target comes from getUrl, which subclasses may override, while the Origin header reads
     * the url field directly.
     */
    public Request createRequest() {
        return new Request.Builder()
                .url(getUrl())
                .header("Connection", "Upgrade")
                .addHeader("Origin", url)
                .build();
    }

    /**
     * Cancel drops the connection without a close handshake; clearing the field makes later send
     * calls skip the socket.
     */
    public void cancelSocket() {
        WebSocket ws = this.webSocket;
        if (ws != null) {
            ws.cancel();
            this.webSocket = null;
        }
    }

    public void close() {
        closeWithReason(4002, "close");
    }

    /**
     * Only a CONNECTING or CONNECTED socket is torn down, and handleClosed then sets CLOSED, so
     * repeated calls after a close do nothing beyond logging and the 4002 flag.
     */
    public synchronized void closeWithReason(int code, String reason) {
        AppLog.log(this, "close(), code = " + code + ", reason = " + reason);
        if (code == 4002) {
            shouldReconnect = false;
        }
        if (isConnected() || isConnecting()) {
            cancelSocket();
            handleClosed(code, reason);
        }
    }

    public void connect() {
        AppLog.log(this, "[connect]");
        if (isConnecting() || isConnected()) {
            AppLog.log(this, "[connect] connecting or connected");
            return;
        }
        cancelSocket();
        // With the initial delay enabled, getInitialDelay (60000 by default) is handed to
        // createClient; what the delay does is up to the subclass.
        long initialDelay = initialDelayEnabled ? getInitialDelay() : 0;
        client = createClient(initialDelay);
        webSocket = client.newWebSocket(createRequest(), new WebSocketListener() {
            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                handleClosed(code, reason);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                handleClosing(code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
                handleFailure(t, response);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                handleMessage(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                handleBytesMessage(bytes.toByteArray());
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                handleOpen(webSocket, response);
            }
        });
        setState(State.CONNECTING);
        // Set after the socket is created, so an explicit connect re-enables reconnection that an
        // earlier close() turned off.
        shouldReconnect = true;
        if (listener != null) {
            Listener currentListener = listener;
            currentListener.onConnecting(attempt);
        }

    }

    public abstract OkHttpClient createClient(long delay);

    /**
     * 启用初始延迟时传给 createClient 的延迟（毫秒）。
     */
    public long getInitialDelay() {
        return 60000;
    }

    /**
     * Created once and reused, so removeCallbacks in scheduleReconnect matches the exact instance
     * posted earlier.
     */
    public Runnable getReconnectRunnable() {
        if (reconnectRunnable == null) {
            reconnectRunnable = () -> connectIfEnabled();
        }
        return reconnectRunnable;
    }

    public void handleClosed(int code, String reason) {
        AppLog.log(this, "[onClosed] code = " + code + ", reason = " + reason);
        setState(State.CLOSED);
        if (listener != null) {
            Listener currentListener = listener;
            currentListener.onClosed(code, reason);
        }
        // Runs after the listener is told, so a listener calling close() from onClosed stops this
        // reconnect.
        scheduleReconnect(code);
    }

    public void handleClosing(int code, String reason) {
        AppLog.log(this, "[onclosing] code = " + code + ", reason = " + reason);
        closeWithReason(code, reason);
    }

    public void handleFailure(Throwable t, @Nullable Response response) {
        AppLog.log(this, "[onFailure] Exception = " + t.toString());
        // Failures move to CLOSED and may reconnect, then reach the listener.
        closeWithReason(4005, "close failure");
        if (listener != null) {
            Listener currentListener = listener;
            currentListener.onFailure(t, response);
        }
    }

    public void handleMessage(String messageText) {
        AppLog.log(this, "[onMessage] " + messageText);
        Object message = decodeMessage(messageText);
        if (listener != null) {
            Listener currentListener = listener;
            currentListener.onMessage(message);
        }
    }

    public abstract @Nullable Object decodeMessage(String text);

    public void handleBytesMessage(byte[] messageBytes) {
        AppLog.log(this, "[onMessage]");
        Object message = decodeBytes(messageBytes);
        if (listener != null) {
            Listener currentListener = listener;
            currentListener.onMessage(message);
        }
    }

    public abstract @Nullable Object decodeBytes(byte[] bytes);

    public void handleOpen(WebSocket webSocketConnexion, Response response) {
        AppLog.log(this, "[onOpen]");
        // The socket is stored again on open; send does nothing while connecting.
        webSocket = webSocketConnexion;
        setState(State.CONNECTED);
        resetBackoff();
        if (listener != null) {
            Listener currentListener = listener;
            currentListener.onOpen(webSocketConnexion, response);
        }
    }

    /**
     * Called on open, so after a successful connection the next drop starts again at attempt 1
     * rather than at the capped delay.
     */
    public final void resetBackoff() {
        attempt = 0;
        delay = 0;
    }

    public void send(String message) {
        AppLog.log(this, "[sendMessage] message = " + message);
        WebSocket webSocket = this.webSocket;
        // OkHttp's send returns false when the message cannot be queued, and the 4001 close then
        // schedules a reconnect.
        if (webSocket != null && isConnected() && !webSocket.send(message))
            closeWithReason(4001, "send message exception");
    }

    public void setState(State state) {
        AppLog.log(this, "[setCurrentState] state = " + state.toString());
        this.state = state;
    }

    /**
     * Skipped when reconnection is off or code is 4004. With FIBONACCI, attempt 3 gives
     * Fibonacci.get(3) times 1000 ms; with CONSTANT every retry waits 1000 ms.
     */
    public void scheduleReconnect(int code) {
        if (isReconnectEnabled() && code != 4004) {
            attempt++;
            // Once delay has reached 60000 it is no longer recomputed, so later attempts keep
            // waiting 60 seconds while attempt keeps counting.
            if (delay < 60000) {
                if (backoffPolicy == BackoffPolicy.FIBONACCI) {
                    delay = Fibonacci.get(attempt) * 1000L;
                } else {
                    delay = 1000;
                }
            }
            delay = Math.min(delay, 60000);
            // Removing the pending runnable first keeps at most one reconnect queued on the
            // handler.
            handler.removeCallbacks(getReconnectRunnable());
            handler.postDelayed(getReconnectRunnable(), delay);
        }
    }


    public boolean isConnected() {
        return state == State.CONNECTED;
    }

    public boolean isConnecting() {
        return state == State.CONNECTING;
    }

    public boolean isReconnectEnabled() {
        return shouldReconnect;
    }

    public String getUrl() {
        return url;
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * scheduleReconnect treats any policy other than FIBONACCI as a fixed one-second delay.
     */
    public enum BackoffPolicy {
        CONSTANT,
        FIBONACCI
    }


    /**
     * connect sets CONNECTING, handleOpen sets CONNECTED and handleClosed sets CLOSED.
     */
    public enum State {
        CLOSED,
        CONNECTING,
        CONNECTED
    }

    /**
     * Socket events arrive on OkHttp's threads, while onConnecting during a reconnect runs on the
     * main looper.
     */
    public interface Listener {
        void onClosed(int code, String reason);

        void onOpen(WebSocket webSocketConnexion, Response response);

        void onFailure(Throwable throwable, @Nullable Response response);

        void onMessage(@Nullable Object message);

        void onConnecting(int attempt);
    }
}
