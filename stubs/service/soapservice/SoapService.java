/*
 * Stand-in for the vendor's SOAP 1.1 service that WebserviceCall calls, which can't be reached
 * from here. It reads the called method and its Value from the posted envelope and answers
 * <METHODResponse><METHODResult>METHOD: VALUE</METHODResult></METHODResponse>; a request it
 * can't read, or whose SOAPAction doesn't name the method, gets a SOAP Fault.
 * Run it alone: java stubs/service/soapservice/SoapService.java 8080
 */
package soapservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapService {
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** Starts the service on this machine's loopback; port 0 takes a free port. */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", SoapService::handle);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args.length > 0 ? args[0] : "8080"));
		System.out.println("SOAP service stand-in on " + server.getAddress());
	}

	static void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String reply;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Node body = factory.newDocumentBuilder().parse(exchange.getRequestBody())
					.getElementsByTagNameNS(ENV, "Body").item(0);
			Node method = body.getFirstChild();
			while (!(method instanceof Element)) {
				method = method.getNextSibling();
			}
			String ns = method.getNamespaceURI(), name = method.getLocalName();
			String action = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction"));
			if (!action.replace("\"", "").equals(ns + name)) {
				throw new IllegalArgumentException("SOAPAction " + action + " does not name " + ns + name);
			}
			Node value = ((Element) method).getElementsByTagNameNS(ns, "Value").item(0);
			if (value == null) {
				throw new IllegalArgumentException(name + " has no Value in " + ns);
			}
			reply = "<" + name + "Response xmlns=\"" + ns + "\"><" + name + "Result>"
					+ escape(name + ": " + value.getTextContent()) + "</" + name + "Result></" + name + "Response>";
		} catch (Exception e) {
			status = 500;
			reply = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
					+ "</faultstring></soap:Fault>";
		}
		byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
				+ reply + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream os = exchange.getResponseBody();
		os.write(bytes);
		os.close();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
