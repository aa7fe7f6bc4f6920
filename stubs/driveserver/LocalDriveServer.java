// Stand-in for Google Drive's server (www.googleapis.com/drive/v3 and /upload/drive/v3), which can't be
// reached here: a small HTTP server on 127.0.0.1 that the real Drive v3 client talks to. It does what the
// app calls: files.list (by name / mimeType / trashed=false), files.create of a folder (JSON), files.create
// of a file by resumable upload in chunks (Content-Range, 308 + Range until the last chunk), about.get
// (storage quota: limit and usage = the bytes held). It keeps every file and the bytes it receives.
// The app's Drive client is pointed at it by the system property "drive.root_url" (see rootUrl()).
package driveserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class LocalDriveServer {
    public static final String ROOT_URL_PROPERTY = "drive.root_url";

    /** One stored file or folder. */
    public static final class StoredFile {
        public final String id;
        public final String name;
        public final String mimeType;
        public final List<String> parents;
        public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        public int chunks;
        public boolean complete;

        StoredFile(String id, String name, String mimeType, List<String> parents) {
            this.id = id;
            this.name = name;
            this.mimeType = mimeType;
            this.parents = parents;
        }
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final AtomicInteger ids = new AtomicInteger();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final Map<String, StoredFile> uploads = new LinkedHashMap<>();
    public volatile long storageLimit = 15L * 1024 * 1024 * 1024;
    /** While set, every connection is dropped unanswered, as when the device is offline. */
    public volatile boolean offline;
    /** Bytes counted as used before anything is uploaded (other files of the account). */
    public volatile long baseUsage;

    private LocalDriveServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private static LocalDriveServer running;

    /**
     * Starts a server on a free local port (once per process: the app keeps the Drive client it built) and
     * points the app's Drive client at it; a second call empties the running one and returns it.
     */
    public static synchronized LocalDriveServer start() throws IOException {
        if (running == null) {
            running = new LocalDriveServer();
        }
        synchronized (running) {
            running.files.clear();
            running.uploads.clear();
        }
        running.baseUsage = 0;
        running.offline = false;
        System.setProperty(ROOT_URL_PROPERTY, running.rootUrl());
        return running;
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized List<StoredFile> files() {
        return new ArrayList<>(files.values());
    }

    public synchronized StoredFile find(String name) {
        for (StoredFile file : files.values()) {
            if (file.name.equals(name)) {
                return file;
            }
        }
        return null;
    }

    private synchronized long usage() {
        long used = baseUsage;
        for (StoredFile file : files.values()) {
            used += file.bytes.size();
        }
        return used;
    }

    private void handle(HttpExchange ex) throws IOException {
        if (offline) {
            ex.close();
            return;
        }
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            InputStream in = ex.getRequestBody();
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            byte[] body = readAll(in);
            if (path.endsWith("/drive/v3/about") && method.equals("GET")) {
                JsonObject quota = new JsonObject();
                quota.addProperty("limit", String.valueOf(storageLimit));
                quota.addProperty("usage", String.valueOf(usage()));
                JsonObject about = new JsonObject();
                about.add("storageQuota", quota);
                send(ex, 200, about.toString());
            } else if (path.endsWith("/drive/v3/files") && method.equals("GET")) {
                // Only the name and mimeType equality terms of q are applied, and every match
                // comes back in one response. Real files.list also evaluates other terms such as
                // 'in parents' or trashed, and pages its results with nextPageToken.
                send(ex, 200, list(query.get("q")));
            } else if (path.endsWith("/upload/drive/v3/files") && method.equals("POST")) {
                StoredFile file = create(body);
                synchronized (this) {
                    uploads.put(file.id, file);
                }
                ex.getResponseHeaders().add("Location", rootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + file.id);
                send(ex, 200, "");
            } else if (path.endsWith("/upload/drive/v3/files") && method.equals("PUT")) {
                chunk(ex, query.get("upload_id"), body);
            } else if (path.endsWith("/drive/v3/files") && method.equals("POST")) {
                StoredFile file = create(body);
                file.complete = true;
                synchronized (this) {
                    files.put(file.id, file);
                }
                send(ex, 200, json(file));
            } else {
                // Any other call, such as files.get, files.update or files.delete, gets 404 here,
                // although real Drive serves it.
                send(ex, 404, "{\"error\":{\"code\":404,\"message\":\"Not found\"}}");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "{\"error\":{\"code\":500,\"message\":\"" + e + "\"}}");
        }
    }

    private StoredFile create(byte[] body) {
        JsonObject meta = body.length == 0 ? new JsonObject() : gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        List<String> parents = new ArrayList<>();
        if (meta.has("parents")) {
            meta.getAsJsonArray("parents").forEach(p -> parents.add(p.getAsString()));
        }
        // With no mimeType in the metadata the file keeps none and json leaves it out, whereas
        // real Drive always assigns one, such as application/octet-stream.
        String mime = meta.has("mimeType") ? meta.get("mimeType").getAsString() : null;
        String name = meta.has("name") ? meta.get("name").getAsString() : "Untitled";
        return new StoredFile("f" + ids.incrementAndGet(), name, mime, parents);
    }

    private void chunk(HttpExchange ex, String uploadId, byte[] body) throws IOException {
        StoredFile file;
        synchronized (this) {
            file = uploads.get(uploadId);
        }
        if (file == null) {
            send(ex, 404, "{\"error\":{\"code\":404,\"message\":\"No such upload\"}}");
            return;
        }
        // Content-Range: "bytes a-b/total", "bytes a-b/*" or "bytes */total"
        Matcher m = Pattern.compile("bytes (?:(\\d+)-(\\d+)|\\*)/(\\d+|\\*)")
                .matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Range")));
        long total = -1;
        if (m.matches() && !m.group(3).equals("*")) {
            total = Long.parseLong(m.group(3));
        }
        synchronized (this) {
            // Bytes are appended whatever storageLimit says, while real Drive refuses uploads past
            // the quota with a 403 storageQuotaExceeded error.
            file.bytes.write(body, 0, body.length);
            file.chunks++;
            if (total < 0 || file.bytes.size() < total) {
                ex.getResponseHeaders().add("Range", "bytes=0-" + (file.bytes.size() - 1));
                send(ex, 308, null);
                return;
            }
            file.complete = true;
            uploads.remove(uploadId);
            files.put(file.id, file);
        }
        send(ex, 200, json(file));
    }

    private synchronized String list(String q) {
        String name = match(q, "name\\s*=\\s*'((?:[^'\\\\]|\\\\.)*)'");
        String mime = match(q, "mimeType\\s*=\\s*'((?:[^'\\\\]|\\\\.)*)'");
        StringBuilder out = new StringBuilder("{\"files\":[");
        boolean first = true;
        for (StoredFile file : files.values()) {
            if ((name == null || name.equals(file.name)) && (mime == null || mime.equals(file.mimeType))) {
                out.append(first ? "" : ",").append(json(file));
                first = false;
            }
        }
        return out.append("]}").toString();
    }

    private static String match(String q, String regex) {
        if (q == null) {
            return null;
        }
        Matcher m = Pattern.compile(regex).matcher(q);
        return m.find() ? m.group(1).replace("\\'", "'").replace("\\\\", "\\") : null;
    }

    /**
     * The reply carries only id, name and mimeType, whatever fields the client asks for. Real
     * Drive also sends kind by default, and returns fields such as parents when they are
     * requested.
     */
    private String json(StoredFile file) {
        JsonObject o = new JsonObject();
        o.addProperty("id", file.id);
        o.addProperty("name", file.name);
        if (file.mimeType != null) {
            o.addProperty("mimeType", file.mimeType);
        }
        return o.toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) {
            return out;
        }
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        if (body != null) {
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        }
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
