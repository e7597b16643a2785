/*
 * Stand-in for the app's REST server (建筑爸爸 API): private chat (私信). The chat itself is a websocket
 * (the app's MyAPP.client, Java-WebSocket) on the app's base URL, served here by a Java-WebSocket server
 * behind the Front; the chat list (data/HttpNetaddress myIMPlist) and the image upload (myIMFile) are HTTP.
 * Every websocket message is a JSON IMData.Mess {id, type, token, peerUserID, text, mode}; the token says who
 * sends it, and the connection then stands for that user (a newer connection of the same user replaces it):
 *  - "auth": answered {code:"200", mode:"auth"}.
 *  - "list": the last 10 messages with peerUserID before message id (none or "0" = the newest), newest
 *    first (IMListData); the peer's messages to the user count as read.
 *  - "send": stores the message (type "1" text, "3" an uploaded image's URL) and pushes it to the peer's
 *    connection as {code:"200", mode:"send", data} (IMSendData); the sender gets no echo.
 *  - "read": the peer's messages to the user count as read.
 * Errors come back as {code:"422", mode, message}. Types in answers are the reader's: "1"/"3" the reader's
 * own text/image, "2"/"4" the peer's. The store's "chat_messages": {id, from, to, type ("1"/"3"), text,
 * time, read}.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class ChatApi implements Router.Group {
    /** Messages per "list" answer. */
    private static final int PAGE = 10;
    /** A message shows its time when it comes this long after the one before it. */
    private static final long SHOW_TIME_GAP_MILLIS = 5 * 60 * 1000L;

    private final Store store;
    /** The open connection of each user, by user id. */
    private final Map<Integer, WebSocket> connections = new HashMap<>();
    private Server server;

    ChatApi(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        r.get("api/circle/chat/plist", this::chats);
        r.post("api/circle/chat/upload/image", this::upload);
    }

    /** Starts the websocket server on a free port of address; returns the port. */
    int start(InetAddress address) {
        server = new Server(new InetSocketAddress(address, 0));
        server.setReuseAddr(true);
        server.start();
        try {
            if (!server.started.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("chat server did not start");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        return server.getPort();
    }

    void stop() {
        try {
            server.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---------------------------------------------------------------- HTTP

    /** myIMPlist: the user's chats (data/PrivateMessageData), the latest first. */
    private Reply chats(Request req) {
        User u = store.requireUser(req);
        Map<Integer, List<JsonObject>> byPeer = new LinkedHashMap<>();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.array("chat_messages")) {
            all.add(e.getAsJsonObject());
        }
        all.sort((a, b) -> Json.integer(b, "id", 0) - Json.integer(a, "id", 0));
        for (JsonObject m : all) {
            int from = Json.integer(m, "from", -1);
            int to = Json.integer(m, "to", -1);
            if (from == u.id || to == u.id) {
                byPeer.computeIfAbsent(from == u.id ? to : from, k -> new ArrayList<>()).add(m);
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> chat : byPeer.entrySet()) {
            User peer = store.userById(chat.getKey());
            JsonObject last = chat.getValue().get(0);
            int unread = 0;
            for (JsonObject m : chat.getValue()) {
                if (Json.integer(m, "to", -1) == u.id && !"true".equals(Json.str(m, "read"))) {
                    unread++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("user_id", String.valueOf(chat.getKey()));
            o.addProperty("nickname", peer == null ? "" : peer.displayName());
            o.addProperty("head_img", peer == null || peer.head_img == null ? "" : peer.head_img);
            o.addProperty("unread_count", String.valueOf(unread));
            o.addProperty("last_content", "3".equals(Json.str(last, "type")) ? "[图片]" : Json.str(last, "text"));
            o.addProperty("send_time", Json.str(last, "time"));
            data.add(o);
        }
        return Reply.ok("获取成功", data);
    }

    /** myIMFile: stores the picture(s) of the parts "image[]" (IMGUData: their URLs). */
    private Reply upload(Request req) {
        store.requireUser(req);
        List<byte[]> files = req.parts("image[]");
        if (files.isEmpty()) {
            throw ApiError.invalid("请选择图片");
        }
        JsonArray urls = new JsonArray();
        for (byte[] f : files) {
            urls.add(store.saveFile("circle/files", f));
        }
        return Reply.ok("上传成功", urls);
    }

    // ---------------------------------------------------------------- websocket

    private final class Server extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Server(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            // the connection stands for a user once a message with a token comes
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            synchronized (store) {
                String mode = "";
                try {
                    JsonObject mess = JsonParser.parseString(text).getAsJsonObject();
                    mode = Json.str(mess, "mode");
                    handle(conn, mess, mode);
                } catch (ApiError e) {
                    conn.send(answer("422", mode, e.getMessage(), null));
                } catch (RuntimeException e) {
                    conn.send(answer("422", mode, "消息格式不正确", null));
                }
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            synchronized (store) {
                connections.values().remove(conn);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            // a broken connection closes; nothing to keep
        }
    }

    private void handle(WebSocket conn, JsonObject mess, String mode) {
        User u = store.userForToken(Json.str(mess, "token"));
        if (u == null) {
            throw ApiError.tokenExpired();
        }
        connections.put(u.id, conn);
        switch (mode) {
            case "auth":
                conn.send(answer("200", mode, "认证成功", null));
                break;
            case "list":
                conn.send(answer("200", mode, "获取成功", history(u, peer(mess), Json.integer(mess, "id", 0))));
                break;
            case "send":
                send(u, peer(mess), mess);
                break;
            case "read":
                markRead(u, peer(mess));
                break;
            default:
                throw ApiError.invalid("未知的消息类型");
        }
    }

    private User peer(JsonObject mess) {
        User peer = store.userById(Json.integer(mess, "peerUserID", -1));
        if (peer == null) {
            throw ApiError.invalid("用户不存在");
        }
        return peer;
    }

    /** The PAGE messages between u and peer before message id (0: the newest), newest first. */
    private JsonArray history(User u, User peer, int before) {
        List<JsonObject> chat = conversation(u, peer);
        markRead(u, peer);
        JsonArray data = new JsonArray();
        for (int i = chat.size() - 1; i >= 0 && data.size() < PAGE; i--) {
            JsonObject m = chat.get(i);
            if (before <= 0 || Json.integer(m, "id", 0) < before) {
                data.add(item(m, u, peer, i == 0 ? null : chat.get(i - 1)));
            }
        }
        return data;
    }

    private void send(User u, User peer, JsonObject mess) {
        String text = Json.str(mess, "text").trim();
        if (text.isEmpty()) {
            throw ApiError.invalid("消息内容不能为空");
        }
        List<JsonObject> chat = conversation(u, peer);
        JsonObject m = new JsonObject();
        m.addProperty("id", store.nextId("chat_messages"));
        m.addProperty("from", u.id);
        m.addProperty("to", peer.id);
        m.addProperty("type", "3".equals(Json.str(mess, "type")) ? "3" : "1");
        m.addProperty("text", text);
        m.addProperty("time", Store.now());
        m.addProperty("read", false);
        store.array("chat_messages").add(m);
        WebSocket to = connections.get(peer.id);
        if (to != null && to.isOpen()) {
            to.send(answer("200", "send", "新消息", item(m, peer, u, chat.isEmpty() ? null : chat.get(chat.size() - 1))));
        }
    }

    private void markRead(User u, User peer) {
        for (JsonObject m : conversation(u, peer)) {
            if (Json.integer(m, "to", -1) == u.id) {
                m.addProperty("read", true);
            }
        }
    }

    /** The messages between u and peer, oldest first. */
    private List<JsonObject> conversation(User u, User peer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.array("chat_messages")) {
            JsonObject m = e.getAsJsonObject();
            int from = Json.integer(m, "from", -1);
            int to = Json.integer(m, "to", -1);
            if ((from == u.id && to == peer.id) || (from == peer.id && to == u.id)) {
                out.add(m);
            }
        }
        return out;
    }

    /** A message as reader sees it in the chat with peer (IMListData / IMSendData item). */
    private JsonObject item(JsonObject m, User reader, User peer, JsonObject previous) {
        boolean mine = Json.integer(m, "from", -1) == reader.id;
        boolean image = "3".equals(Json.str(m, "type"));
        User sender = mine ? reader : peer;
        long time = millis(Json.str(m, "time"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.str(m, "id"));
        o.addProperty("type", mine ? (image ? "3" : "1") : (image ? "4" : "2"));
        o.addProperty("userImg", sender.head_img == null ? "" : sender.head_img);
        o.addProperty("peerUserID", String.valueOf(peer.id));
        o.addProperty("peerUserName", peer.displayName());
        o.addProperty("text", Json.str(m, "text"));
        o.addProperty("time", Json.str(m, "time"));
        o.addProperty("timestamp", String.valueOf(time / 1000));
        o.addProperty("showtime", previous == null || time - millis(Json.str(previous, "time")) > SHOW_TIME_GAP_MILLIS);
        return o;
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A websocket answer {code, mode, message, data}; data is left out when null. */
    private static String answer(String code, String mode, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("mode", mode);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return Reply.GSON.toJson(o);
    }
}
