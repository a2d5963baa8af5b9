/*
 * Stand-in for ksoap2's SoapSerializationEnvelope, which no registry here serves: writes the
 * SOAP 1.1 request for a SoapObject and reads the method's result, or its Fault, from the reply.
 * Only what WebserviceCall calls, and what HttpTransportSE needs for that.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope extends SoapEnvelope {
	/** Puts the parameters in the method's namespace, as .NET services expect. */
	public boolean dotNet;
	private SoapObject bodyOut;
	private Object response;

	/** Only SOAP 1.1, VER11, is written. */
	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(SoapObject soapObject) {
		bodyOut = soapObject;
	}

	/** The text of the method's result element in the last reply parsed. */
	public Object getResponse() {
		return response;
	}

	public String toXml() {
		String tag = dotNet ? bodyOut.name : "n0:" + bodyOut.name;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\"")
				.append(ENV).append("\"><v:Body><").append(tag)
				.append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(bodyOut.namespace)).append("\">");
		for (PropertyInfo p : bodyOut.properties) {
			xml.append('<').append(p.name).append('>').append(escape(String.valueOf(p.value)))
					.append("</").append(p.name).append('>');
		}
		return xml.append("</").append(tag).append("></v:Body></v:Envelope>").toString();
	}

	/** Reads a reply; a SOAP Fault becomes an IOException with its code and text. */
	public void parse(InputStream in) throws IOException {
		Element body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			body = (Element) factory.newDocumentBuilder().parse(in).getElementsByTagNameNS(ENV, "Body").item(0);
		} catch (Exception e) {
			throw new IOException("Unreadable SOAP reply: " + e.getMessage());
		}
		Element reply = body == null ? null : firstElement(body);
		if (reply == null) {
			throw new IOException("No SOAP Body in the reply");
		}
		if ("Fault".equals(reply.getLocalName()) && ENV.equals(reply.getNamespaceURI())) {
			throw new IOException("SoapFault - faultcode: '" + childText(reply, "faultcode")
					+ "' faultstring: '" + childText(reply, "faultstring") + "'");
		}
		Element result = firstElement(reply);
		response = result == null ? null : result.getTextContent();
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String childText(Element parent, String name) {
		Node n = parent.getElementsByTagName(name).item(0);
		return n == null ? "" : n.getTextContent();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
