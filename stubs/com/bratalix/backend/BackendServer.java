package com.bratalix.backend;

import com.bratalix.rpc.proto.ErrorCode;
import com.bratalix.rpc.proto.Request;
import com.bratalix.rpc.proto.Response;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import okio.ByteString;

/**
 * Stand-in for the app's backend, which cannot be had: a plain-JVM HTTP server on loopback that
 * takes the app's Request envelopes (on both the API host and the app gateway, which are the same
 * server here), runs the call the envelope's url names against the in-memory data of a
 * {@link Backend}, and answers a Response envelope.
 */
public class BackendServer {

    /**
     * One call of the app: decodes its request, does the work and returns the reply message (null
     * for a reply without fields).
     */
    public interface Handler {
        Message handle(Call call) throws Exception;
    }

    /**
     * A call as the server sees it: the request body and the user the token belongs to.
     */
    public static class Call {
        final byte[] body;
        final Long userId;
        final boolean kicked;

        Call(byte[] body, Long userId, boolean kicked) {
            this.body = body;
            this.userId = userId;
            this.kicked = kicked;
        }

        public <T extends Message> T request(Class<T> type) throws ApiException {
            try {
                return WIRE.parseFrom(body, type);
            } catch (IOException e) {
                throw new ApiException(ErrorCode.ERROR, "请求格式错误");
            }
        }

        /**
         * The logged-in user; a call without a valid token is refused.
         */
        public long userId() throws ApiException {
            if (kicked) {
                throw new ApiException(ErrorCode.KICKOFF, "您的账号已在其他设备登录，请重新登录");
            }
            if (userId == null) {
                throw new ApiException(ErrorCode.TOKEN_EXPIRED, "登录已过期，请重新登录");
            }
            return userId;
        }
    }

    /**
     * A refused call: its code and text go back in the Response envelope.
     */
    public static class ApiException extends Exception {
        final int status;

        public ApiException(ErrorCode code, String text) {
            super(text);
            this.status = code.getValue();
        }
    }

    private static final Wire WIRE = new Wire();

    private final Backend backend;
    private final Map<String, Handler> handlers = new HashMap<String, Handler>();
    private final Map<String, Integer> calls = new HashMap<String, Integer>();
    private HttpServer server;

    public BackendServer(Backend backend) {
        this.backend = backend;
        AccountApi accounts = new AccountApi(backend);
        accounts.register(handlers);
        new MessageApi(backend).register(handlers);
        new GroupApi(backend, accounts).register(handlers);
        new RewardApi(backend).register(handlers);
        new GrowApi(backend).register(handlers);
        new ArticleApi(backend).register(handlers);
        new SubscriptionApi(backend).register(handlers);
        new ShareApi(backend, accounts).register(handlers);
        new LeaveApi(backend).register(handlers);
        new MediaApi(backend).register(handlers);
        new CommentApi(backend).register(handlers);
        new GardenApi(backend).register(handlers);
        new QuoraApi(backend).register(handlers);
    }

    public Backend backend() {
        return backend;
    }

    /**
     * Starts on the given loopback port, or on a free one for 0.
     */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] reply = reply(read(exchange.getRequestBody()));
                exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * How many times the app called this path.
     */
    public int calls(String path) {
        synchronized (backend) {
            return calls.containsKey(path) ? calls.get(path) : 0;
        }
    }

    public void stop() {
        server.stop(0);
    }

    byte[] reply(byte[] envelope) {
        Response.Builder response = new Response.Builder();
        try {
            Request request = WIRE.parseFrom(envelope, Request.class);
            Handler handler = handlers.get(request.url);
            if (handler == null) {
                throw new ApiException(ErrorCode.NOTFOUND, "没有这个接口: " + request.url);
            }
            byte[] body = request.body == null ? new byte[0] : request.body.toByteArray();
            Message result;
            synchronized (backend) {
                calls.put(request.url, calls(request.url) + 1);
                result = handler.handle(new Call(body, backend.userOfToken(request.token), backend.isKicked(request.token)));
            }
            // A call whose reply has no fields answers an empty body.
            response.status(ErrorCode.SUC.getValue()).body(ByteString.of(result == null ? new byte[0] : result.toByteArray()));
        } catch (ApiException e) {
            response.status(e.status).statusTxt(e.getMessage());
        } catch (Exception e) {
            // A fault of the stand-in itself: logged, and answered as a server error.
            e.printStackTrace();
            response.status(ErrorCode.ERROR.getValue()).statusTxt("服务器错误: " + e);
        }
        return response.build().toByteArray();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
