/*
 * Sends a SOAP 1.1 request with ksoap2. getConvertedWeight sets SOAP_ACTION and builds request
 * with one string property named "Value". It then calls SetEnvelope, which wraps the current
 * request and creates the HTTP transport, and returns the response as text. The fields are shared
 * state, so request must be set before SetEnvelope runs. Failures are returned as text instead of
 * being thrown.
 */
package com.welvodor.guidetobuddhism;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WebserviceCall {
	String namespace = "http://SMSVoucher.vendor.example/";
	private String url = "http://service.vendor.example/service.asmx";
	SoapSerializationEnvelope envelope;
	HttpTransportSE androidHttpTransport;
	/**
	 * This starting value is overwritten each time getConvertedWeight runs.
	 */
	String SOAP_ACTION = "http://SMSVoucher.vendor.example/ProcessData2";
	SoapObject request = null;
	SoapObject objMessages = null;

	
	/**
	 * This reads the request field, so it must run after request is assigned. Exceptions are only
	 * printed, which leaves envelope and the transport at their earlier values.
	 */
	protected void SetEnvelope() {
		try {
			 // Set envelop version and dotNet flag
			envelope = new SoapSerializationEnvelope( SoapEnvelope.VER11 );
			// The dotNet flag makes ksoap2 encode the request in the form that .NET ASMX services
			// expect.
			envelope.dotNet = true; 
			envelope.setOutputSoapObject(request);
			androidHttpTransport = new HttpTransportSE(url);
			androidHttpTransport.debug = true;
		} catch (Exception ex) {
			System.out.println("Soap Exception---->>>" + ex.toString());
		}
	}

	public String getConvertedWeight(String MethodName, String Value) {
		try {
			
			// Worked example: MethodName "Convert" gives namespace + "Convert" as the action, and
			// the same name is used for the request element.
			SOAP_ACTION = namespace + MethodName;
			request = new SoapObject(namespace, MethodName);

			// Property which holds the parameters
			PropertyInfo param1 = new PropertyInfo();

			// Set Name
			param1.setName("Value");

			// Set Value
			param1.setValue(Value);

			// Set dataType
			param1.setType(String.class);

			// Add the property to request object
			request.addProperty(param1);

			// Set all input params
			SetEnvelope();

			try {
				androidHttpTransport.call(SOAP_ACTION, envelope);
				return (envelope.getResponse().toString());

			} catch (Exception ex) {
				// The exception text is returned in the same way as a real response, so a caller
				// can tell the two apart only by the content of the string.
				return ex.toString();
			}
		} catch (Exception ex) {
			return ex.toString();
		}

	}

	WebserviceCall() {

	}

}
