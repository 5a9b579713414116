/*
 * Stand-in for the phone's SMS service: MicroEmulator opens "sms://..." through this class.
 * It sends nothing over the air; each message sent is printed on standard output as
 * "SMS to <address>: <text>". With its network switched off (only a test does so) each
 * send fails. It sits on the test and run class path, out of the MIDlet jar.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

	public static boolean network = true;

	private String address;

	public javax.microedition.io.Connection open(String name) throws IOException {
		address = name;
		return this;
	}

	public Message newMessage(String type) {
		return newMessage(type, address);
	}

	public Message newMessage(String type, String address) {
		Text message = new Text();
		message.setAddress(address);
		return message;
	}

	/**
	 * Always 1 here, whatever the text length; in the messaging API this counts the segments the
	 * message needs.
	 */
	public int numberOfSegments(Message message) {
		return 1;
	}

	public Message receive() throws IOException {
		throw new IOException("This stand-in receives no messages");
	}

	public void send(Message message) throws IOException {
		if (!network) {
			throw new IOException("No network");
		}
		System.out.println("SMS to " + message.getAddress() + ": " + ((TextMessage) message).getPayloadText());
	}

	public void setMessageListener(MessageListener listener) {
	}

	public void close() {
	}

	static class Text implements TextMessage {

		private String address, payloadText;

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public Date getTimestamp() {
			return null;
		}

		public String getPayloadText() {
			return payloadText;
		}

		public void setPayloadText(String payloadText) {
			this.payloadText = payloadText;
		}
	}
}
