/*
 * Stub server for the hosts the app names (push.fontvendor.example, push.softwall.example) and for
 * the analytics stand-in's online config (oc.analytics.example). It listens on 127.0.0.1 at a free
 * port; the app reaches it through the JVM's proxy setting (http.proxyHost, http.proxyPort), so no
 * URL in the code changes. Replies come from the data folder (stubs/server/data by default):
 *   POST /Fonts/support           support.json; the form field "param" must hold a JSON object
 *   POST /softwall/directsoftlist softwall.json; same rule for "param"
 *   GET  /online_config?package=P the object that online_config.json keeps under P, else {}
 *   GET  /files/NAME              the file NAME in files/ (apps to install, icons)
 * A bad request gets 400, an unknown path or file 404.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StubServer {
    private final File dataDir;
    private HttpServer server;

    public StubServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /**
     * Starts listening on 127.0.0.1 at a free port and returns that port.
     */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Fonts/support", formReply("support.json"));
        server.createContext("/softwall/directsoftlist", formReply("softwall.json"));
        server.createContext("/online_config", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String pkg = query(exchange).get("package");
                if (pkg == null) {
                    send(exchange, 400, "missing package");
                    return;
                }
                try {
                    JSONObject all = new JSONObject(read("online_config.json"));
                    JSONObject config = all.optJSONObject(pkg);
                    send(exchange, 200, config != null ? config.toString() : "{}");
                } catch (JSONException e) {
                    send(exchange, 500, "bad online_config.json");
                }
            }
        });
        server.createContext("/files/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = new File(exchange.getRequestURI().getPath()).getName();
                File file = new File(new File(dataDir, "files"), name);
                if (!file.isFile()) {
                    send(exchange, 404, "no such file");
                    return;
                }
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * A POST whose form field "param" must hold a JSON object; the reply is the data file.
     */
    private HttpHandler formReply(final String dataFile) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    send(exchange, 400, "POST expected");
                    return;
                }
                String param = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("param");
                try {
                    new JSONObject(param == null ? "" : param);
                } catch (JSONException e) {
                    send(exchange, 400, "param must hold a JSON object");
                    return;
                }
                send(exchange, 200, read(dataFile));
            }
        };
    }

    private String read(String dataFile) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, dataFile).toPath()), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        return parseForm(query == null ? "" : query);
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> fields = new HashMap<String, String>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
