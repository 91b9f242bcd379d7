// Starts the stand-ins on this machine for the tests and the start: the MyHealth server with the payment gateway
// (MyHealthServer) and GreenMail as the SMTP server, and points the app at them through the JVM's settings: every
// HTTP request of the app goes through the proxy http.proxyHost/http.proxyPort, its mail to mail.smtp.host/port.
package stubs;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.IOException;

public final class StandIns {
    public static MyHealthServer server;
    public static GreenMail mail;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = MyHealthServer.start(0);
            mail = new GreenMail(ServerSetupTest.SMTP.dynamicPort())
                    .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
            mail.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(mail.getSmtp().getPort()));
    }
}
