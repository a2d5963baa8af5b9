/*
 * Stand-in for ksoap2's PropertyInfo, which no registry here serves: one named parameter of a
 * request. Only what WebserviceCall calls.
 */
package org.ksoap2.serialization;

public class PropertyInfo {
	String name;
	Object value;
	Object type;

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public void setType(Object type) {
		this.type = type;
	}
}
