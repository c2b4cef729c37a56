// Stand-in for the content server https://images.example (can't be had here): a small static
// HTTPS file server on 127.0.0.1:443 that serves the files under stubs/content, so that
// /ImageDraw/ContentClash.csv and /ImageDraw/Clash/<name>/<file> answer as the app asks. The JVM
// reaches it through its settings (jdk.net.hosts.file names images.example, javax.net.ssl.trustStore
// holds its self-signed key; both made at build time into target/, see pom.xml), never through a
// changed URL.
package server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ContentServer implements AutoCloseable {
    private final HttpsServer server;

    private ContentServer(HttpsServer server) {
        this.server = server;
    }

    /** Serves root (by default stubs/content) on 127.0.0.1:443 until closed. */
    public static ContentServer start(Path root) throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        Path base = root.toAbsolutePath().normalize();
        server.createContext("/", exchange -> {
            Path file = base.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(base) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return new ContentServer(server);
    }

    public static ContentServer start() throws Exception {
        return start(Paths.get("stubs", "content"));
    }

    @Override
    public void close() throws IOException {
        server.stop(0);
    }
}
