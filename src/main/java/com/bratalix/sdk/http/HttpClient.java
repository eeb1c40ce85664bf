/*
 * Runs every SDK call as a protobuf POST on a fixed pool of four threads. sendRequest wraps the
 * call in a Request envelope, post sends it, and the Response status decides between onResponse
 * with the inner body and onFailure. The host URLs, version and token are shared singleton state
 * set through the setters.
 */
package com.bratalix.sdk.http;

import android.os.Build;

import com.bratalix.rpc.proto.ErrorCode;
import com.bratalix.rpc.proto.Request;
import com.bratalix.rpc.proto.Response;
import com.bratalix.sdk.event.user.LoginEvent;
import com.bratalix.sdk.utils.SerializeUtils;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okio.ByteString;

/**
 * Sends every call as a Request envelope (path, body, token, version, os) by POST to the API host
 * or to the app gateway, and hands the body of a Response with status 200 to the callback.
 */
public class HttpClient {

    private static HttpClient mInstance;

    /**
     * Base URL of the app gateway, set by setAppGatewayHost.
     */
    public String mAppGatewayHostUrl;

    private String mHostUrl;
    private String mVersion;
    /**
     * Null until setToken is called; it is read each time a request is built.
     */
    private String mToken;

    /**
     * At most four requests run at once and the rest wait in a queue; callbacks run on these pool
     * threads, not on the caller's.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(4);

    public static synchronized HttpClient getInstance() {
        if (mInstance == null) {
            mInstance = new HttpClient();
        }
        return mInstance;
    }

    public void setHost(String host, int port) {
        mHostUrl = toUrl(host, port);
    }

    public void setAppGatewayHost(String host, int port) {
        mAppGatewayHostUrl = toUrl(host, port);
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public void setToken(String token) {
        mToken = token;
    }

    /**
     * Port 443 is served over https without a port in the URL, any other port over http.
     */
    private static String toUrl(String host, int port) {
        return port == 443 ? "https://" + host : "http://" + host + ":" + port;
    }

    /**
     * Uses the API host. Before setHost, the URL becomes the text null plus the path, which new
     * URL rejects, so the callback's onFailure gets a MalformedURLException.
     */
    public void sendRequest(String path, byte[] body, RequestCallback callback) {
        sendRequest(mHostUrl, path, body, callback);
    }

    public void sendRequest(final String hostUrl, final String path, final byte[] body, final RequestCallback callback) {
        // Built on the caller's thread, so the token and version are those current at the call; a
        // setToken made while the task waits in the queue does not change it.
        final Request request = new Request.Builder().url(path).body(ByteString.of(body)).token(mToken)
                .version(mVersion).osName("android").osVersion(Build.VERSION.RELEASE).build();
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                byte[] data;
                try {
                    Response response = SerializeUtils.parseFrom(post(hostUrl + path, request.toByteArray()), Response.class);
                    // A missing status counts as a failure and is reported as status 0 with the
                    // server's statusTxt.
                    if (response.status == null || response.status != ErrorCode.SUC.getValue()) {
                        throw new ServerException(response.status == null ? 0 : response.status, response.statusTxt);
                    }
                    // An absent body becomes an empty array, so onResponse never receives null.
                    data = response.body == null ? new byte[0] : response.body.toByteArray();
                } catch (Exception e) {
                    if (e instanceof ServerException && (((ServerException) e).getStatus() == ErrorCode.KICKOFF.getValue()
                            || ((ServerException) e).getStatus() == ErrorCode.TOKEN_EXPIRED.getValue())) {
                        // The session has ended: the screens take the user back to the login.
                        EventBus.getDefault().post(new LoginEvent(LoginEvent.EventType.KICK_OFF, null, e.getMessage()));
                    }
                    // Every failure, whether HTTP, parse or status, ends here and returns, so
                    // onResponse is not called for it.
                    callback.onFailure(e);
                    return;
                }
                // Only an IOException thrown by onResponse, for example while it parses the body,
                // is turned into onFailure.
                try {
                    callback.onResponse(data);
                } catch (IOException e) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * Waits up to 15 s to connect and 30 s to read. Any reply code other than 200, say 502,
     * becomes an IOException with the text HTTP 502 before the body is read.
     */
    private static byte[] post(String url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toByteArray();
        } finally {
            // Runs on success and on every exception, so the connection is released whether post
            // returns or throws.
            connection.disconnect();
        }
    }
}
