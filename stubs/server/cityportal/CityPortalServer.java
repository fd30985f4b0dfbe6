/*
 * CityPortalServer: a stand-in for the app's server (the city portal API).
 * It serves the app's POST form requests (hotline.html, convenience.html, newslist.html,
 * shoplist.html) from editable tab-separated data files, one file per endpoint.
 * JDK only. Run on its own with: java stubs/server/cityportal/CityPortalServer.java PORT [DATA_DIR]
 */
package cityportal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityPortalServer {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final HttpServer server;
    private final File dataDir;

    private CityPortalServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) serving the files in dataDir. */
    public static CityPortalServer start(int port, File dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final CityPortalServer s = new CityPortalServer(http, dataDir);
        http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                try {
                    s.handle(ex);
                } catch (Exception e) {
                    System.err.println("CityPortalServer: " + e);
                    send(ex, 500, "{\"code\":\"500\",\"msg\":\"服务器错误\"}");
                } finally {
                    ex.close();
                }
            }
        });
        http.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        File dir = new File(args.length > 1 ? args[1] : "stubs/server/data");
        CityPortalServer s = start(port, dir);
        System.out.println("City portal stand-in serving http://127.0.0.1:" + s.getPort() + "/ from " + dir);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String filterField;
        boolean filterRequired = true;
        if (name.equals("hotline.html")) {
            filterField = "hotlineTypeId";
            filterRequired = false;
        } else if (name.equals("newslist.html") || name.equals("shoplist.html")) {
            filterField = "columnsId";
        } else if (name.equals("convenience.html")) {
            filterField = null;
        } else {
            send(ex, 404, "{\"code\":\"404\",\"msg\":\"接口不存在\"}");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), params);
        parseUrlEncoded(new String(readAll(ex.getRequestBody()), UTF8), params);
        String appId = params.get("appId");
        boolean known = false;
        for (Map<String, String> row : readRows(new File(dataDir, "apps.tsv"))) {
            known |= appId != null && appId.equals(row.get("appId"));
        }
        if (!known) {
            send(ex, 200, "{\"code\":\"1\",\"msg\":\"appId无效\"}");
            return;
        }
        String wanted = filterField == null || params.get(filterField) == null ? "" : params.get(filterField);
        boolean filter = filterField != null && (filterRequired || wanted.length() > 0);
        StringBuilder out = new StringBuilder("{\"code\":\"0\",\"msg\":\"\",\"data\":{\"dataList\":[");
        boolean first = true;
        for (Map<String, String> row : readRows(new File(dataDir, name.replace(".html", ".tsv")))) {
            if (filter && !wanted.equals(row.get(filterField))) {
                continue;
            }
            out.append(first ? "" : ",").append('{');
            first = false;
            boolean firstField = true;
            for (Map.Entry<String, String> e : row.entrySet()) {
                out.append(firstField ? "" : ",").append(quote(e.getKey())).append(':').append(quote(e.getValue()));
                firstField = false;
            }
            out.append('}');
        }
        send(ex, 200, out.append("]}}").toString());
    }

    /** Reads a tab-separated file whose first non-comment line names the fields. */
    private static List<Map<String, String>> readRows(File file) throws IOException {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        String[] header = null;
        for (String line : Files.readAllLines(file.toPath(), UTF8)) {
            if (line.startsWith("\uFEFF")) {
                line = line.substring(1);
            }
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] cells = line.split("\t", -1);
            if (header == null) {
                header = cells;
                continue;
            }
            Map<String, String> row = new LinkedHashMap<String, String>();
            for (int i = 0; i < header.length; i++) {
                row.put(header[i].trim(), i < cells.length ? cells[i] : "");
            }
            rows.add(row);
        }
        return rows;
    }

    private static void parseUrlEncoded(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.trim().isEmpty()) {
                continue;
            }
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8").trim();
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(UTF8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }
}
