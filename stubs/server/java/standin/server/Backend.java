/**
 * Backend stand-in: the app's hosts (api, finance, wap under marketplace.example) can't be had, so
 * this serves their paths on 127.0.0.1 from an in-memory store loaded from stubs/server/data. It
 * answers in the envelope the app parses, records every request, and changes the store on writes.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class Backend {
    /** The hosts the app names; requests for them are sent here. */
    public static final String DOMAIN = "marketplace.example";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** An endpoint: returns the reply's result (wrapped in the envelope), or a {@link Reply}. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A part of the backend: registers its paths. */
    public interface Module {
        void register(Backend backend);
    }

    /** Every area of the app; each registers the endpoints its screens call. */
    static final Module[] MODULES = {
            new Accounts(),
            new Files(),
            new Profile(),
            new Platforms(),
            new Products(),
            new Orders(),
            new Feed(),
            new Peers(),
            new Messages(),
            new Revenue(),
            new Clerks(),
            new Certification(),
            new Exhibition(),
            new Deposits(),
            new Merchants(),
            new Customers(),
    };

    public final Store store;
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final List<Req> requests = Collections.synchronizedList(new ArrayList<>());
    private final MockWebServer server = new MockWebServer();

    public Backend() {
        store = Store.load();
        for (Module m : MODULES) {
            m.register(this);
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return Backend.this.dispatch(request);
            }
        });
    }

    /** Starts serving on 127.0.0.1. */
    public Backend start() {
        try {
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** Registers a handler for a path; a query in the path (as DjUrl's upload paths carry) is ignored. */
    public void on(String path, Handler handler) {
        int q = path.indexOf('?');
        handlers.put(q < 0 ? path : path.substring(0, q), handler);
    }

    /**
     * A client whose requests for the app's hosts reach this stand-in; the original host goes
     * along in the X-Original-Host header.
     */
    public OkHttpClient client() {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url();
            if (url.host().endsWith(DOMAIN)) {
                HttpUrl local = url.newBuilder().scheme("http").host(server.getHostName())
                        .port(server.getPort()).build();
                request = request.newBuilder().url(local).header("X-Original-Host", url.host()).build();
            }
            return chain.proceed(request);
        }).build();
    }

    /** The requests received so far, oldest first. */
    public List<Req> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests to a path (a DjUrl value; any query is ignored), oldest first. */
    public List<Req> requests(String path) {
        int q = path.indexOf('?');
        String p = q < 0 ? path : path.substring(0, q);
        List<Req> out = new ArrayList<>();
        for (Req r : requests()) {
            if (r.path.equals(p)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The last request to a path, or null. */
    public Req last(String path) {
        List<Req> all = requests(path);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public int count(Predicate<Req> filter) {
        int n = 0;
        for (Req r : requests()) {
            if (filter.test(r)) {
                n++;
            }
        }
        return n;
    }

    private synchronized MockResponse dispatch(RecordedRequest recorded) {
        Req req = new Req(this, recorded);
        requests.add(req);
        Handler handler = handlers.get(req.path);
        if (handler == null && req.path.startsWith("/files/")) {
            return Files.serve(this, req.path).toResponse();
        }
        if (handler == null) {
            System.out.println("[stand-in] no endpoint: " + req.method + " " + req.path);
            return new MockResponse().setResponseCode(404).setBody("no such path");
        }
        Object out;
        try {
            out = handler.handle(req);
        } catch (Reply.Failure f) {
            out = f.reply;
        }
        Reply reply = out instanceof Reply ? (Reply) out : Reply.ok(out);
        return reply.toResponse();
    }

    static JsonElement toJson(Object o) {
        return o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o);
    }

    /** The envelope every endpoint answers with. */
    static JsonObject envelope(String status, String message, Object result) {
        JsonObject env = new JsonObject();
        env.addProperty("status", status);
        env.addProperty("message", message);
        env.addProperty("message_detail", "");
        env.add("result", result == null ? null : toJson(result));
        return env;
    }
}
