/*
 * Stand-in for the app's REST server (建筑爸爸 API): the one address the app is pointed at. The app's chat
 * socket (MyAPP.client) goes to the same base URL (http → ws), so the HTTP endpoints and the chat server
 * (ChatApi) share its port: this front reads the head of each connection's first request and pipes the
 * connection to the chat server when it asks for a websocket upgrade, else to the HTTP server.
 */
package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

final class Front {
    private static final String END_OF_HEAD = "\r\n\r\n";

    private final InetAddress address;
    private final ServerSocket socket;
    private volatile int httpPort;
    private volatile int chatPort;

    /** Binds a free port on address; connections are taken once {@link #start} names the two servers. */
    Front(InetAddress address) throws IOException {
        this.address = address;
        this.socket = new ServerSocket(0, 50, address);
    }

    int port() {
        return socket.getLocalPort();
    }

    void start(int httpPort, int chatPort) {
        this.httpPort = httpPort;
        this.chatPort = chatPort;
        daemon(this::accept);
    }

    void stop() {
        close(socket);
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                daemon(() -> route(client));
            } catch (IOException e) {
                return; // stopped
            }
        }
    }

    private void route(Socket client) {
        try {
            InputStream in = new BufferedInputStream(client.getInputStream());
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int matched = 0;
            while (matched < END_OF_HEAD.length()) {
                int b = in.read();
                if (b < 0) {
                    close(client);
                    return;
                }
                head.write(b);
                matched = b == END_OF_HEAD.charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
            }
            boolean upgrade = head.toString(StandardCharsets.ISO_8859_1.name()).toLowerCase(Locale.ROOT)
                    .contains("upgrade: websocket");
            Socket server = new Socket(address, upgrade ? chatPort : httpPort);
            server.setTcpNoDelay(true);
            client.setTcpNoDelay(true);
            server.getOutputStream().write(head.toByteArray());
            InputStream back = server.getInputStream();
            daemon(() -> pipe(back, client, server));
            pipe(in, server, client);
        } catch (IOException e) {
            close(client);
        }
    }

    /** Copies what one side sends (from, read from the socket fromSocket) to the other until either ends, then closes both. */
    private static void pipe(InputStream from, Socket to, Socket fromSocket) {
        try {
            from.transferTo(to.getOutputStream());
        } catch (IOException e) {
            // the other direction closed the sockets
        } finally {
            close(fromSocket);
            close(to);
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "backend-front");
        t.setDaemon(true);
        t.start();
    }

    private static void close(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
