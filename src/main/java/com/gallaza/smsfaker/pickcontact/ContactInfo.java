/*
 * Mutable holder pairing a contact's display name with a phone number; both start null and change
 * only through the setters.
 */
package com.gallaza.smsfaker.pickcontact;

public class ContactInfo {
	private String mDisplayName;
	private String mPhoneNumber;

	public void setDisplayName(String name) {
		this.mDisplayName = name;
	}

	public String getDisplayName() {
		return this.mDisplayName;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.mPhoneNumber = phoneNumber;
	}

	public String getPhoneNumber() {
		return this.mPhoneNumber;
	}
}
