/*
 * Stand-in for ksoap2's HttpTransportSE, which no registry here serves: posts the envelope's
 * SOAP 1.1 request with its SOAPAction header through java.net and hands the reply to the
 * envelope. An HTTP error without a SOAP Fault becomes an IOException. Only what WebserviceCall
 * calls.
 */
package org.ksoap2.transport;

import org.ksoap2.serialization.SoapSerializationEnvelope;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {
	private final String url;
	/** With debug on, the last request and reply are kept in requestDump and responseDump. */
	public boolean debug;
	public String requestDump;
	public String responseDump;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
		byte[] request = envelope.toXml().getBytes("UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		OutputStream os = connection.getOutputStream();
		os.write(request);
		os.close();

		int status = connection.getResponseCode();
		InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		if (in != null) {
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) != -1; ) {
				reply.write(buffer, 0, n);
			}
			in.close();
		}
		if (debug) {
			requestDump = new String(request, "UTF-8");
			responseDump = reply.toString("UTF-8");
		}
		String type = connection.getContentType();
		if (status < 400 || (type != null && type.contains("xml"))) {
			envelope.parse(new ByteArrayInputStream(reply.toByteArray()));
		}
		if (status >= 400) {
			throw new IOException("HTTP request failed, HTTP status: " + status);
		}
	}
}
