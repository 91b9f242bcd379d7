/*
 * Sends plain-text mail over authenticated SMTP. The constructor builds one mail Session with this
 * object as its Authenticator. Whenever the transport asks for credentials,
 * getPasswordAuthentication supplies the stored user and password.
 */
package in.nornefen.perfectganesh.myhealth.util;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class GMailSender extends Authenticator {

	private String user;
	private String password;
	private Session session;

	public GMailSender(String user, String password) {
		this.user = user;
		this.password = password;

		Properties props = new Properties();
		String host = System.getProperty("mail.smtp.host");
		String port = System.getProperty("mail.smtp.port");
		// The server is overridden only when both system properties are set. Otherwise Gmail's
		// SMTP server is used with implicit SSL on port 465.
		if (host != null && port != null) {
			props.put("mail.smtp.host", host);
			props.put("mail.smtp.port", port);
		} else {
			props.put("mail.smtp.host", "smtp.gmail.com");
			props.put("mail.smtp.port", "465");
			props.put("mail.smtp.ssl.enable", "true");
		}
		props.put("mail.smtp.auth", "true");
		session = Session.getInstance(props, this);
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(user, password);
	}

	/**
	 * recipients may hold several comma-separated addresses, and parse throws on a malformed list.
	 * Because the method is synchronized, threads sharing one sender send one message at a time.
	 */
	public synchronized void sendMail(String subject, String body,
			String sender, String recipients) throws Exception {
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(sender));
		message.setRecipients(Message.RecipientType.TO,
				InternetAddress.parse(recipients));
		message.setSubject(subject);
		message.setText(body);
		// Transport.send connects, sends and closes for each message, and passes any failure to
		// the caller as an exception.
		Transport.send(message);
	}
}
