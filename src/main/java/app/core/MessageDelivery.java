/*
 * Pairs a target URL with message text in final fields; toString renders both as one sending line.
 */
package app.core;

import java.net.URL;

public final class MessageDelivery {
	public final URL url;

	public final String message;

	public MessageDelivery(URL url, String message) {
		this.url = url;
		this.message = message;
	}

	@Override
	public final String toString() {
		return "Sending " + message + " to " + url;
	}
}
