/*
 * Stand-in for the servers the app's code names (the *.example hosts, the weather, search, news and
 * suggest APIs). It is not the real service: one small program on loopback that computes its answers
 * from each request and the files under stubs/server/data. The app's URLs stay as they are: the JVM's
 * hosts file (stubs/server/hosts, -Djdk.net.hosts.file) points their hosts at 127.0.0.1, and HTTPS uses
 * a certificate made at build time (app/target/standin.p12) that the test JVM trusts.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    /** The plain HTTP ports that the app's URLs name; HTTPS is on 443. */
    private static final int[] HTTP_PORTS = {80, 3275, 8080, 8091, 8600};
    private static final int HTTPS_PORT = 443;

    private static final List<Route> ROUTES = new ArrayList<>();
    private static final List<HttpServer> SERVERS = new ArrayList<>();

    private record Route(String host, String pathPrefix, HttpHandler handler) {}

    private StandInServer() {}

    /** Answers requests to HOST (any port) whose path starts with PATH_PREFIX. */
    public static synchronized void route(String host, String pathPrefix, HttpHandler handler) {
        ROUTES.add(new Route(host, pathPrefix, handler));
    }

    /**
     * Starts the server once per JVM. A port already bound (by this server loaded in another class
     * loader, as Robolectric's sandboxes do) is left to that one.
     */
    public static synchronized void start() throws Exception {
        trustStandIn();
        if (!SERVERS.isEmpty()) return;
        Routes.registerAll();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpHandler dispatch = StandInServer::dispatch;
        for (int port : HTTP_PORTS) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
                server.createContext("/", dispatch);
                server.setExecutor(Executors.newCachedThreadPool(daemon()));
                server.start();
                SERVERS.add(server);
            } catch (BindException alreadyRunning) {
                // served by the copy that bound it first
            }
        }
        try {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, HTTPS_PORT), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", dispatch);
            https.setExecutor(Executors.newCachedThreadPool(daemon()));
            https.start();
            SERVERS.add(https);
        } catch (BindException alreadyRunning) {
            // served by the copy that bound it first
        }
    }

    /**
     * The app's start installs Android's network-security provider, which trusts only the system's
     * CAs; without it the JVM's TLS trusts the stand-in's certificate (-Djavax.net.ssl.trustStore).
     */
    private static void trustStandIn() throws Exception {
        java.security.Security.removeProvider("AndroidNSSP");
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, null, null);
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    private static java.util.concurrent.ThreadFactory daemon() {
        return r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        };
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("standin.keystore", "app/target/standin.p12");
        char[] password = System.getProperty("standin.keystore.password", "standin").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host != null && host.contains(":")) host = host.substring(0, host.indexOf(':'));
            String path = exchange.getRequestURI().getPath();
            Route best = null;
            synchronized (StandInServer.class) {
                for (Route route : ROUTES) {
                    if (route.host.equalsIgnoreCase(host) && path.startsWith(route.pathPrefix)
                            && (best == null || route.pathPrefix.length() > best.pathPrefix.length())) {
                        best = route;
                    }
                }
            }
            if (best == null) {
                send(exchange, 404, "text/plain", "no stand-in for " + host + path);
            } else {
                best.handler.handle(exchange);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /** The data folder (stubs/server/data, or -Dstandin.data). */
    public static File data(String relative) {
        return new File(System.getProperty("standin.data", "stubs/server/data"), relative);
    }

    public static byte[] body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    public static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        send(exchange, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
