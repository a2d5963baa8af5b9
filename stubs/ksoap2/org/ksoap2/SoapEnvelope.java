/*
 * Stand-in for ksoap2's SoapEnvelope, which no registry here serves: the SOAP 1.1 version
 * constant and namespace that the stand-in envelope uses. Only what WebserviceCall calls.
 */
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
}
