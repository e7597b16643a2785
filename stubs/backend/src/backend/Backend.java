/*
 * Stand-in for the app's REST server (建筑爸爸 API, data/HttpNetaddress and com/example/myjobs/JobsHttp),
 * which can't be had: a small working replacement on the JDK's com.sun.net.httpserver + Gson. It listens on
 * 127.0.0.1 on a free port, keeps everything in memory (Store), loads its starting data from the seed
 * file the caller names, and answers in the shapes of the app's beans: HTTP 200 with
 * {"code":200,"message":...,"data":...}, errors non-2xx with {"code":"...","message":"..."}; code 5006
 * when a login is needed and the X-Authorization token is unknown or expired (401 when none is sent).
 *
 * The chat socket the app opens on the same base URL (ws://) is the chat server of ChatApi, reached through
 * the one port of the Front.
 *
 * Use: Backend b = Backend.start(seed); MyRetrofit.getInstance().setMyBaseURL(b.baseUrl()); ... b.stop().
 * Tests read the SMS code the server issued with lastCode(phone) and expire all logins with expireTokens().
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {
    private final HttpServer server;
    private final ExecutorService executor;
    private final Front front;
    private final ChatApi chat;
    private final Router router = new Router();
    private final Store store;
    private final String baseUrl;

    private Backend(HttpServer server, ExecutorService executor, Front front, String seedText) {
        this.server = server;
        this.executor = executor;
        this.front = front;
        this.baseUrl = "http://127.0.0.1:" + front.port() + "/";
        this.store = new Store(seedText, baseUrl);
        // endpoint groups, one per area of the app's API
        new AuthApi(store).register(router);
        new CommonApi(store).register(router);
        new CircleApi(store).register(router);
        new TenderApi(store).register(router);
        new VideoApi(store).register(router);
        new NewsApi(store).register(router);
        new CommentApi(store).register(router);
        new MineApi(store).register(router);
        chat = new ChatApi(store);
        chat.register(router);
        new QualificationApi(store).register(router);
        new DeviceApi(store).register(router);
        new JobsApi(store).register(router);
    }

    /** Starts the server on 127.0.0.1 on a free port with the starting data of seedJson. */
    public static Backend start(Path seedJson) {
        try {
            String seedText = new String(Files.readAllBytes(seedJson), StandardCharsets.UTF_8);
            InetAddress loopback = InetAddress.getLoopbackAddress();
            HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            Front front = new Front(loopback);
            ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            Backend backend = new Backend(server, executor, front, seedText);
            server.createContext("/", backend::handle);
            server.start();
            front.start(server.getAddress().getPort(), backend.chat.start(loopback));
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/" */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        front.stop();
        chat.stop();
        server.stop(0);
        executor.shutdownNow();
    }

    /** The SMS code the server last issued to that phone (null when none). */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    /** All issued tokens become invalid: every endpoint that needs a login answers 5006. */
    public void expireTokens() {
        synchronized (store) {
            store.expireTokens();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            Request req = new Request(ex.getRequestMethod(), ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
            synchronized (store) {
                reply = router.dispatch(req);
            }
        } catch (ApiError e) {
            reply = Reply.error(e.status, e.code, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "500", "服务器内部错误: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }
}
