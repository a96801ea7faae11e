/*
 * Parses an XML address list, from a resource or a file, into one static list of families shared
 * by the whole class: each constructor clears and refills it, and the static getters read what the
 * last load left. Each dev element becomes an Address; most get a family of their own, while
 * group-less type 5 entries join the previous family when it is headed by a type 5 entry with the
 * same first 15 ro chars.
 */
package com.brimemex.smartvideointercom.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AddressBook {
	private static Context context = null;
	private static String ver = null;
	public class Address {
		public int ty;
		public String ro;
		public String alias;
		public String ip;
		public String group;
		public String mc;
	}
	/**
	 * Each inner list is a family whose element 0 is its head; getMcastIp and the grouping check
	 * read only the head.
	 */
	private static ArrayList<ArrayList<Address>> addressBook = new ArrayList<ArrayList<Address>>();
	
	public AddressBook(Context context, int resId) throws XmlPullParserException, IOException {
		XmlResourceParser xml = context.getResources().getXml(resId);
		AddressBook.context = context;
		try {
			loadAddressBook(xml);
		} finally {
			xml.close();
		}
	}
	
	public AddressBook(Context context, File address_book) throws XmlPullParserException, IOException {
		AddressBook.context = context;
		FileInputStream file_input_stream = new FileInputStream(address_book);
		XmlPullParser xml = Xml.newPullParser();
		xml.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
		try {
			xml.setInput(file_input_stream, null);
			loadAddressBook(xml);
		} finally {
			file_input_stream.close();
		}
	}
	
	private void loadAddressBook(XmlPullParser xml) throws XmlPullParserException, IOException {
		while (addressBook.size() > 0) addressBook.remove(0);
		while (xml.next() != XmlPullParser.END_DOCUMENT) {
			if (xml.getEventType() == XmlPullParser.START_TAG) {
				String element_name = xml.getName();
				if (element_name.equals("AddrList")) {
					ver = xml.getAttributeValue(null, "ver");
				}
				else if (element_name.equals("dev")) {
					Address addr = new Address();
					try {
						addr.ty = Integer.parseInt(xml.getAttributeValue(null, "ty"));
						// All whitespace is stripped, so ro and ip lookups must use the stripped
						// form.
						addr.ro = xml.getAttributeValue(null, "ro").replaceAll("\\s+", "");
						addr.alias = xml.getAttributeValue(null, "alias").replaceAll("\\s+", "");
						addr.ip = xml.getAttributeValue(null, "ip").replaceAll("\\s+", "");
						String gv = xml.getAttributeValue(null, "group");
						if (gv == null) addr.group = null;
						else {
							gv = gv.replaceAll("\\s+", "");
							if (gv.length() == 0) addr.group = null;
							else addr.group = gv;
						}
						addr.mc = xml.getAttributeValue(null, "mc");
						// Type 5 entries without a group join the previous list when the first 15 chars of ro match
						if (addr.ty == 5 && (addr.group == null || addr.group.length() == 0)) {
							if (addressBook.size() > 0) {
								ArrayList<Address> family = addressBook.get(addressBook.size()-1);
								Address head = family.get(0);
								// For example, ro values that share their first 15 chars and
								// differ at the 16th land in one family; an ro under 15 chars
								// throws here and the entry is skipped.
								if (head.ty != 5 || !head.ro.substring(0, 15).equals(addr.ro.substring(0, 15))) {
									family = new ArrayList<Address>();
									family.add(addr);
									addressBook.add(family);
								}
								else {
									family.add(addr);
								}
							}
							else {
								ArrayList<Address> family = new ArrayList<Address>();
								family.add(addr);
								addressBook.add(family);
							}
						}
						else {
							ArrayList<Address> family = new ArrayList<Address>();
							family.add(addr);
							addressBook.add(family);
						}
					}
					catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		}
	}
	
	public static String getVersion() {
		return ver;
	}
		
	public static ArrayList<Address> getAddressList(int index) {
		if (addressBook == null || index < 0 || index >= addressBook.size()) return null;
		return addressBook.get(index);
	}
	
	public static String getMcastIp(String ip) {
		for (ArrayList<Address> family : addressBook) {
			// Only heads are checked, so an ip held by a later family member yields null here
			// though getAddressByIp finds it.
			if (family.get(0).ip.equals(ip)) return family.get(0).group;
		}
		return null;
	}
	
	public static Address getAddressByIp(String ip) {
		for (ArrayList<Address> family : addressBook) {
			for (Address address : family) {
				// The first match in file order wins if ips repeat.
				if (address.ip.equals(ip)) return address;
			}
		}
		return null;
	}
	
	public static Address getAddressByRo(String ro) {
		for (ArrayList<Address> family : addressBook) {
			for (Address address : family) {
				if (address.ro.equals(ro)) return address;
			}
		}
		return null;
	}
}
