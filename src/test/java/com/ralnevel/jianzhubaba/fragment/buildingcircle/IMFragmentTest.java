/*
 * Drives a private chat between two users through the app's screens. The nested Device class opens
 * a second websocket as the other user, authenticates with that user's token, and puts every frame
 * the server pushes into a queue. Meanwhile the app, run under Robolectric, signs in its own user
 * and walks from a post to its author's profile and then into the chat. Text and a picture sent
 * from the app are read off the device's queue, and a reply from the device is awaited in the
 * app's message list. The test then checks both users' chat lists and the toast shown for an
 * expired login. Each send is followed by a wait, such as Device.next or TestBackend.idleUntil, so
 * the steps must stay in this order.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

import static com.ralnevel.jianzhubaba.TestBackend.text;
import static com.ralnevel.jianzhubaba.fragment.buildingcircle.CircleFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnevel.jianzhubaba.MyAPP;
import com.ralnevel.jianzhubaba.R;
import com.ralnevel.jianzhubaba.TestBackend;
import com.ralnevel.jianzhubaba.base.MyBaseFragmentActivity;
import com.ralnevel.jianzhubaba.fragment.mine.fragment.PrivateMessageFragment;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/**
 * Private chat from a user's profile over the app's websocket (MyAPP.client): messages and a picture go
 * to the other user, who is on another device, and the other user's answer comes back; the chat lists show it.
 */
@RunWith(RobolectricTestRunner.class)
public class IMFragmentTest {

    /** The other user's device: a websocket to the stand-in, as the app's own opens. */
    private static final class Device extends WebSocketClient {
        /**
         * onMessage runs on the websocket library's own thread, while next() runs on the test
         * thread. A concurrent queue hands the parsed frames across, and they come out in the
         * order they arrived.
         */
        final Queue<JsonObject> received = new ConcurrentLinkedQueue<>();

        Device(String baseUrl) {
            super(URI.create(baseUrl.replaceFirst("^http", "ws")));
        }

        void say(String token, String mode, String text) {
            // peerUserID and type are always "1" here, so only mode, token and text change from
            // call to call. "auth" registers the token; "send" delivers the text.
            send("{\"mode\":\"" + mode + "\",\"token\":\"" + token + "\",\"peerUserID\":\"1\",\"type\":\"1\",\"text\":\"" + text + "\"}");
        }

        /** The next message the stand-in sends this device, the app running meanwhile. */
        JsonObject next() {
            // The wait ends once a frame is queued. remove() then takes the oldest frame, and it
            // throws NoSuchElementException if the wait ended with the queue still empty.
            TestBackend.idleUntil(() -> !received.isEmpty());
            return received.remove();
        }

        @Override
        public void onMessage(String message) {
            // Every incoming frame must be a JSON object. getAsJsonObject throws for any other
            // JSON, and it throws on the websocket thread rather than in the test.
            received.add(JsonParser.parseString(message).getAsJsonObject());
        }

        /**
         * Open, close and error events are ignored. A connection that failed only shows up later,
         * when next() finds no frame.
         */
        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    /** The chat list as MineFragment opens it. */
    private static View chats() {
        // Hosts PrivateMessageFragment the way the app does: its class name goes under "fragment"
        // in a Bundle, and that Bundle is passed as the "bundle" extra.
        Bundle bundle = new Bundle();
        bundle.putString("fragment", PrivateMessageFragment.class.getName());
        MyBaseFragmentActivity page = Robolectric.buildActivity(MyBaseFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBaseFragmentActivity.class).putExtra("bundle", bundle)).setup().get();
        // The list loads with whatever token MyAPP.X_Authorization holds when this is called. That
        // is how the test switches between the two users' lists.
        return page.findViewById(R.id.fragment);
    }

    @Test
    public void messagesAndAPictureReachTheOtherUserAndTheAnswerComesBack() throws Exception {
        // Keeps the backend so the device can connect to its baseUrl and the tokens can be expired
        // at the end.
        Backend backend = TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // This token is used twice: for the device's auth frame, and later to load the other
        // user's chat list in the app.
        String other = TestBackend.login("13900000001", "abc123"); // 老李工程队, on the other device
        Device device = new Device(backend.baseUrl());
        device.connectBlocking(10, TimeUnit.SECONDS);
        device.say(other, "auth", "");
        // Takes the reply to auth off the queue, so the next next() returns the relay of the app's
        // first message.
        device.next(); // the server's answer to auth

        View list = CircleFragmentTest.recommended("13800000000"); // MainActivity opens MyAPP.client
        // Navigation must wait until both the user info has loaded and the app's socket is open.
        // Otherwise the message sent later would have no open connection.
        TestBackend.idleUntil(() -> MyAPP.userInfo != null && MyAPP.client.isOpen());
        CircleFragmentTest.item(list, CircleFragmentTest.REBAR).performClick();
        MyBaseFragmentActivity post = TestBackend.opened(MyBaseFragmentActivity.class);
        // The post page fills in the author's name asynchronously. Waiting for it means the avatar
        // tap opens the right profile.
        TestBackend.idleUntil(() -> "老李工程队".equals(text(post, R.id.user_name)));
        post.findViewById(R.id.user_img).performClick();
        MyBaseFragmentActivity profile = TestBackend.opened(MyBaseFragmentActivity.class);
        TestBackend.idleUntil(() -> "发消息".equals(text(profile, R.id.add_join))); // followed already: 发消息
        profile.findViewById(R.id.add_join).performClick();
        MyBaseFragmentActivity chat = TestBackend.opened(MyBaseFragmentActivity.class);
        View messages = chat.findViewById(R.id.rv);
        assertEquals("老李工程队", text(chat, R.id.title));
        // A message already in the conversation appears, which shows the chat has loaded its
        // history before anything is sent.
        TestBackend.idleUntil(() -> shown(messages).contains("小王，明天工地见。"));

        ((EditText) chat.findViewById(R.id.et)).setText("李总，钢筋明天几点到？");
        chat.findViewById(R.id.send).performClick();
        // The server relays the app's message to the device with mode "send" and a data object.
        // Inside it, type "2" and peerUserName describe the message from the receiver's side.
        JsonObject got = device.next();
        assertEquals("send", got.get("mode").getAsString());
        assertEquals("李总，钢筋明天几点到？", got.getAsJsonObject("data").get("text").getAsString());
        assertEquals("2", got.getAsJsonObject("data").get("type").getAsString()); // the other's text, for 老李工程队
        assertEquals("建筑小王", got.getAsJsonObject("data").get("peerUserName").getAsString());

        device.say(other, "send", "上午九点到。");
        TestBackend.idleUntil(() -> shown(messages).contains("上午九点到。"));
        // The question must come before the answer in the rendered list, so the list's order
        // follows the order the messages were sent.
        assertTrue(shown(messages).indexOf("李总，钢筋明天几点到？") < shown(messages).indexOf("上午九点到。"));

        chat.findViewById(R.id.file).performClick();
        // Picking a content URI uploads the image. The relayed frame carries type "4", and its
        // text is the file's URL under the backend's circle/files/ path.
        EstablishCircleFragmentTest.pickPhotos(chat, "content://media/external/images/media/37");
        JsonObject picture = device.next().getAsJsonObject("data");
        assertEquals("4", picture.get("type").getAsString()); // the other's picture
        assertTrue(picture.get("text").getAsString().startsWith(backend.baseUrl() + "circle/files/"));

        // the chat lists: 建筑小王 has read all; 老李工程队's device has two unread
        View mine = chats();
        // The app user's list shows the peer and "[图片]" as the last message preview. The other
        // user's list must also show "2": the question and the picture, since the device's own
        // reply does not count as unread.
        TestBackend.idleUntil(() -> shown(mine).containsAll(List.of("老李工程队", "[图片]")));
        // Switches the static token so the next chats() call loads the other user's list.
        MyAPP.X_Authorization = other;
        View theirs = chats();
        TestBackend.idleUntil(() -> shown(theirs).containsAll(List.of("建筑小王", "[图片]", "2")));

        // an expired login: the chat tells it
        MyAPP.X_Authorization = TestBackend.login("13800000000", "abc123");
        backend.expireTokens();
        ((EditText) chat.findViewById(R.id.et)).setText("还在吗？");
        chat.findViewById(R.id.send).performClick();
        TestBackend.idleUntil(() -> "登录信息已失效，请重新登录".equals(TestBackend.toast()));
        // Closes only the device's socket; MyAPP.client is left as it is.
        device.close();
    }
}
