// Stand-in for the app's remote back end (the Realtime-Database REST JSON, the remote-config values
// and the station media): a small HTTP server on 127.0.0.1 that answers GET /<path> with the file
// <dataDir>/<path>. Run: java -cp target/classes server.StubServer <port> <dataDir>
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class StubServer {

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: server.StubServer <port> <dataDir>");
            System.exit(2);
        }
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Serving " + new File(args[1]).getCanonicalPath() + " on http://127.0.0.1:"
                + server.getAddress().getPort() + "/");
    }

    /** Starts serving dataDir on 127.0.0.1:port (0 picks a free port: read getAddress().getPort()). */
    public static HttpServer start(int port, File dataDir) throws IOException {
        final File root = dataDir.getCanonicalFile();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange, root);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return server;
    }

    private static void serve(HttpExchange exchange, File root) throws IOException {
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        // Writes are refused with 405, though the Realtime Database REST API also takes PUT, POST,
        // PATCH and DELETE.
        if (!head && !"GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            return;
        }
        // getPath() is decoded and leaves out the query string.
        File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
        // Query parameters such as orderBy are therefore ignored and the file comes back whole,
        // and a missing path answers 404, where the Realtime Database REST API answers 200 with
        // the body null.
        if (!file.getPath().startsWith(root.getPath() + File.separator) || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", Long.toString(file.length()));
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        // 0 would mean a chunked body to HttpServer; -1 sends an empty one.
        exchange.sendResponseHeaders(200, file.length() == 0 ? -1 : file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "json": return "application/json; charset=utf-8";
            case "m3u8": return "application/vnd.apple.mpegurl";
            case "mp3": return "audio/mpeg";
            case "aac": return "audio/aac";
            case "ts": return "video/mp2t";
            case "wav": return "audio/wav";
            case "png": return "image/png";
            case "html": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }
}
