// Starts the stand-ins on this machine for the tests and the start: the MyHealth server with the payment gateway
// (MyHealthServer) and GreenMail as the SMTP server, and points the app at them through the JVM's settings: every
// HTTP request of the app goes through the proxy http.proxyHost/http.proxyPort, every HTTPS request through the
// tunnel https.proxyHost/https.proxyPort to the stand-in's TLS port, its mail to mail.smtp.host/port. The stand-in's
// certificate, made here by the JDK's keytool for the MyHealth server's host names, is the only one the app trusts.
package stubs;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StandIns {
    public static MyHealthServer server;
    public static GreenMail mail;
    private static SSLContext tls;
    private static ServerSocket tunnel;

    public static synchronized void start() throws IOException, GeneralSecurityException, InterruptedException {
        if (server == null) {
            server = MyHealthServer.start(0);
            tls = certificate("backend.example", "server.example", "myhealth-server.example", "service.example");
            tunnel = tunnel(server.startTls(tls));
            mail = new GreenMail(ServerSetupTest.SMTP.dynamicPort())
                    .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
            mail.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(mail.getSmtp().getPort()));
    }

    /** A TLS context whose key and only trusted certificate are a new self-signed certificate for the host names. */
    private static SSLContext certificate(String... hosts) throws IOException, GeneralSecurityException, InterruptedException {
        char[] password = "stand-in".toCharArray();
        File store = File.createTempFile("stand-in", ".p12");
        store.delete();
        store.deleteOnExit();
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-validity", "2", "-dname", "CN=MyHealth stand-in",
                "-ext", "SAN=dns:" + String.join(",dns:", hosts), "-keystore", store.getPath(),
                "-storepass", new String(password), "-keypass", new String(password)).inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool could not make the stand-in's certificate");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, password);
        }
        KeyManagerFactory key = KeyManagerFactory.getInstance("SunX509");
        key.init(keys, password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX");
        trust.init(keys);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(key.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    /** The HTTPS proxy: answers each CONNECT and then relays the connection's bytes to the TLS port. */
    private static ServerSocket tunnel(int tlsPort) throws IOException {
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            try {
                while (true) {
                    Socket app = proxy.accept();
                    daemon(() -> relay(app, tlsPort));
                }
            } catch (IOException closed) {
                // the proxy is closed with the JVM
            }
        });
        return proxy;
    }

    private static void relay(Socket app, int tlsPort) {
        try (app; Socket server = new Socket(InetAddress.getLoopbackAddress(), tlsPort)) {
            InputStream in = app.getInputStream();
            for (int last = 0, c; last != 0x0d0a0d0a && (c = in.read()) >= 0;) {   // the request ends with an empty line
                last = last << 8 | c;
            }
            app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> {
                try {
                    in.transferTo(server.getOutputStream());
                    server.shutdownOutput();
                } catch (IOException closed) {
                    // the other side has closed the connection
                }
            });
            server.getInputStream().transferTo(app.getOutputStream());
        } catch (IOException closed) {
            // the app or the stand-in has closed the connection
        }
    }

    private static void daemon(Runnable run) {
        Thread thread = new Thread(run);
        thread.setDaemon(true);
        thread.start();
    }
}
