package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the app's remote server (registration, background and sticker feeds, their files
 * and the store page that check-update reads), serving on 127.0.0.1 at the port of the system
 * property app.server. Every answer is computed from the request and the files of the data folder
 * (system property stubserver.data, default stubs/data):
 * apps/<applicationCode>.json (config of a registered application; "{base}" stands for this
 * server's address), backgrounds/<category>/*.png (+ thumbs/), stickers/<pack>.zip + <pack>.png,
 * versions.properties (package = store version). Only the JDK's com.sun.net.httpserver is used.
 */
public class StubServer {

    private static HttpServer server;

    /**
     * Starts the server once per JVM and returns its base address.
     */
    public static synchronized String start() {
        String base = System.getProperty("app.server", "http://127.0.0.1:18080");
        if (server != null)
            return base;
        IOException[] failure = new IOException[1];
        // Created on a daemon thread so the server's own dispatcher thread does not keep the JVM alive.
        Thread maker = new Thread(() -> {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(base).getPort()), 0);
                server.createContext("/", StubServer::handle);
                server.start();
            } catch (IOException e) {
                failure[0] = e;
            }
        });
        maker.setDaemon(true);
        maker.start();
        try {
            maker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null && !(failure[0] instanceof BindException))
            throw new IllegalStateException(failure[0]);
        return base;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("Stand-in server on " + start() + ", data folder " + data().getAbsolutePath());
        Thread.sleep(Long.MAX_VALUE);
    }

    static File data() {
        return new File(System.getProperty("stubserver.data", "stubs/data"));
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            if (path.equals("/play/admin/json-register-user.php") && ex.getRequestMethod().equals("POST"))
                register(ex, base);
            else if (path.equals("/play/admin/json-backgrounds.php"))
                send(ex, 200, "application/json", backgrounds(base).getBytes(StandardCharsets.UTF_8));
            else if (path.equals("/play/admin/json-stickers.php"))
                send(ex, 200, "application/json", stickers(base).getBytes(StandardCharsets.UTF_8));
            else if (path.startsWith("/files/"))
                file(ex, path.substring(7));
            else if (path.equals("/store/apps/details"))
                storePage(ex);
            else
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * Form fields accountCode, applicationCode, deviceId. A known application code answers with its
     * config; an unknown one with success false and empty app lists.
     */
    static void register(HttpExchange ex, String base) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2)
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        String code = form.getOrDefault("applicationCode", "");
        File config = new File(data(), "apps/" + code + ".json");
        String reply = "{\"success\":false,\"applist\":[],\"specialapplist\":[]}";
        if (!code.isEmpty() && !code.contains("/") && !code.contains("\\") && config.isFile())
            reply = "{\"success\":true," + read(config).trim().substring(1).replace("{base}", base);
        send(ex, 200, "application/json", reply.getBytes(StandardCharsets.UTF_8));
    }

    /** {"data":[{"name","img_data":[{"img_banner","img_thumb"}]}]}, one entry per category folder. */
    static String backgrounds(String base) {
        StringBuilder out = new StringBuilder("{\"data\":[");
        for (File category : list(new File(data(), "backgrounds"), null)) {
            if (!category.isDirectory())
                continue;
            out.append(out.charAt(out.length() - 1) == '[' ? "" : ",").append("{\"name\":\"").append(category.getName()).append("\",\"img_data\":[");
            String url = base + "/files/backgrounds/" + category.getName() + "/";
            String sep = "";
            for (File image : list(category, ".png")) {
                boolean thumb = new File(category, "thumbs/" + image.getName()).isFile();
                out.append(sep).append("{\"img_banner\":\"").append(url).append(image.getName())
                        .append("\",\"img_thumb\":\"").append(url).append(thumb ? "thumbs/" : "").append(image.getName()).append("\"}");
                sep = ",";
            }
            out.append("]}");
        }
        return out.append("]}").toString();
    }

    /** {"data":[{"zip_url","img_thumb","name","img_banner"}]}, one entry per pack zip. */
    static String stickers(String base) {
        StringBuilder out = new StringBuilder("{\"data\":[");
        String sep = "";
        for (File zip : list(new File(data(), "stickers"), ".zip")) {
            String name = zip.getName().substring(0, zip.getName().length() - 4);
            String url = base + "/files/stickers/" + name;
            out.append(sep).append("{\"zip_url\":\"").append(url).append(".zip\",\"name\":\"").append(name).append("\"");
            // A pack without its <pack>.png thumbnail is listed without img_thumb and img_banner.
            if (new File(zip.getParentFile(), name + ".png").isFile())
                out.append(",\"img_thumb\":\"").append(url).append(".png\",\"img_banner\":\"").append(url).append(".png\"");
            out.append("}");
            sep = ",";
        }
        return out.append("]}").toString();
    }

    static void file(HttpExchange ex, String relative) throws IOException {
        File root = data().getCanonicalFile();
        File file = new File(root, URLDecoder.decode(relative, "UTF-8")).getCanonicalFile();
        if (!file.isFile() || !file.getPath().startsWith(root.getPath() + File.separator)) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".zip") ? "application/zip"
                : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file.toPath()));
    }

    /** The store page of ?id=<package>, carrying its version from versions.properties. */
    static void storePage(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String id = "";
        for (String pair : query == null ? new String[0] : query.split("&"))
            if (pair.startsWith("id="))
                id = URLDecoder.decode(pair.substring(3), "UTF-8");
        Properties versions = new Properties();
        try (FileInputStream in = new FileInputStream(new File(data(), "versions.properties"))) {
            versions.load(in);
        }
        String version = versions.getProperty(id);
        if (version == null) {
            send(ex, 404, "text/html", "<html><body>Item not found.</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String page = "<html><head><title>" + id + "</title></head><body><h1>" + id + "</h1>"
                + "<div class=\"info\">Current Version <div itemprop=\"softwareVersion\">" + version + "</div></div></body></html>";
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static File[] list(File dir, String suffix) {
        File[] files = dir.listFiles(f -> suffix == null || (f.isFile() && f.getName().endsWith(suffix)));
        if (files == null)
            return new File[0];
        Arrays.sort(files);
        return files;
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
