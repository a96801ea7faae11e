package com.zenvelix.hex.service;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/*
 * Command numbers (AB_MSG_HEAD: tag[6], cmd[1] = byte 6, cmd_type[1] = byte 7, sn[32]; 40 bytes).
 * cmd_type 0 = request phone -> gateway, 1 = reply/push gateway -> phone. A reply carries its request's number.
 * 2- and 4-byte integers big-endian; strings zero-padded UTF-8 in fixed slots. 170 (0xAA) = the gateway's generic error reply.
 * Alarm:    180 0xB4 get zones -> HJT_GET_ALRM_LIST; 181 0xB5 set zones -> code (picked); 182 0xB6 get scenes -> HJT_SET_ALRM_PROF;
 *           183 0xB7 set scene -> code; 184 0xB8 arm/disarm -> code; 186 0xBA confirm false alarm -> error_code; 193 0xC1 set password -> code.
 *           Pushes to NOTIFY_PORT: 0x01 AB_REPT_ALRM (alarm), 190 0xBE HJT_ALRM_RM_PROT (disarm report).
 * Intercom: 150 0x96 push door call (CALL_PORT), and the phone's answer DoorDeviceCall_REQ (no reply); 171 0xAB door call cancel (push and phone);
 *           172 0xAC drop (DoorDeviceCallDrop push to CALL_PORT / phone's MobileCallDrop_REQ -> MobileCallDrop_RSP); 174 0xAE monitor;
 *           175 0xAF close monitor; 176 0xB0 door list; 177 0xB1 open door; 178 0xB2 centre info; 214 0xD6 query IP (picked).
 * Terminals: 200 0xC8 request MAC; 201/202/203 0xC9/0xCA/0xCB edit add/update/remove (the caller sets the head cmd, default 202);
 *           204 0xCC get all; 205 0xCD push new terminal (TERM_PORT); 206 0xCE get Wi-Fi mode; 207 0xCF set it; 208 0xD0 get Wi-Fi info;
 *           209 0xD1 set it; 210 0xD2 get WAN; 211 0xD3 set WAN; 213 0xD5 find phone: request (picked), ack to the sender, push to the target (TERM_PORT).
 * Layouts (as encoded here): alarm and intercom beans = 40-byte head + AB_IN_DOOR_ADDR[20] + body (requests 180, 182, 186 are these 60 bytes alone);
 * term beans = 40-byte head + 1 byte (error_code in HJT_TERM_RSP_MSG, mode in HJT_TERM_REQ_MSG) + body; 206 request = the 40-byte head alone;
 * 181/183/184/193 replies = 60 bytes + code[1] (the HJT_ALRM_CNF_REPT layout, as 186); 214 = 40-byte head + sn32 + error1 + cloud16 + local16;
 * 205/204 entries = mac6 host_name33 role1 is_allowed1 is_connected1; 213 = tag6 cmd1 cmd_type1 + sn32 + itemMac6 (request) or + error_code1 (ack, push).
 * A 170 reply has the layout of the reply it stands in for. 174 reply body in declared order: error_code1 res1 msg_len2 limit1 ip16.
 * Head context: a head built without a Context takes HomeActivity.context when it encodes (setHead(new AB_MSG_HEAD(ctx)) also works).
 */
public class CommonMethods {
	public static final int GATEWAY_PORT = 16000, REPLY_PORT = 16001, NOTIFY_PORT = 16002, CALL_PORT = 16003, TERM_PORT = 16004;
	static {
		// Runs once at class initialization, before the first call to any static helper here.
		GLibrary.getLibrary().i1("ODUw");
	}
    
	public static int getCmdValue(byte[] datagram)
	{
		// byte 6, after the 6-byte tag, unsigned
		return datagram[6] & 0xFF;
	}
	
	public static int getCmdValue2(byte[] cmd)
	{
		
		return 0;
	}
	
	public static byte charToByte(char c) {
		
		return 0; 
	}

	public static char[] byte2char(byte[] b) {
		char[] c = new char[b.length];
		for (int i = 0; i < b.length; i++) {
			c[i] = (char) (b[i] & 0xFF);
		}
		return c;
	}

	public static char byteToChar(byte[] b) {
		char c = 0;
	
		return c;
	}
	
	public static String byte2strhex(byte[] bt){
		StringBuilder str = new StringBuilder();
		for (byte b : bt) {
			str.append(String.format("%02x", b & 0xFF));
		}
		return str.toString();
	}

	public static char[] getChars (byte[] bytes) {
		
		return null; 
	}
	
	public static byte[] getBytes (char[] chars) {
		
		return null; 
	}
	
	public static int bytes2int(byte[] b) 
	{
		// big-endian, unsigned for 1 to 3 bytes
		int value = 0;
		for (byte v : b) {
			value = (value << 8) | (v & 0xFF);
		}
		return value;
	}
	
	public static byte int2byte(int i)
	{
		return (byte) i;
	}
	
	public static byte[] intToBytes(int value) 
	{   
		// 4 bytes, big-endian
		return new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value };
	}
	
	public static String byte2asc(byte[] b)
	{
		// fixed zero-padded field: up to the first 0
		int len = 0;
		while (len < b.length && b[len] != 0) {
			len++;
		}
		return new String(b, 0, len, StandardCharsets.UTF_8);
	}
	
	public static byte[] asc2byte(String str,int len)
	{
		// UTF-8, cut or zero-padded to len
		return Arrays.copyOf(str.getBytes(StandardCharsets.UTF_8), len);
	}
	
	public static String bytesToHexString(byte[] src){
		
	    return null;
	}
	
	public static byte[] hexStringToBytes(String hexString, int len) {
		byte[] b = new byte[len];
		for (int i = 0; i < len && 2 * i + 2 <= hexString.length(); i++) {
			b[i] = (byte) Integer.parseInt(hexString.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}
	public static String convertAscToHex(String ascStr) {
		
		return null;
	}
	
	/**
	 * This is the only instance method here, so callers need a CommonMethods object for it. Every
	 * other helper is static.
	 */
	public String convertHexToAsc(String hexStr) {
		
		return null;
	}
    
   public static String convertHexToString(String hex){
		
		return null;
		
  }
   public static String decode(String code) {
	
	   return null;
	}
   
   public static void test(){
	   
   }

   public static byte[] str2byte(String str){
	   
	   return null;
   }
   
   public static byte[] decodeHex(char[] data)
	 {
		 
		 return null;
	 }

   /**
    * Protected, so only this package and subclasses can reach it. toByte below is private to this
    * class.
    */
   protected static int toDigit(char ch, int index)
	 {
		 
		 return 0;
	 }
	
  public static String convertHexToString1(String ascStr){
	  
	  return null;
  }

 /**
  * Overloaded with the single-byte form below. The argument's declared type decides which one
  * runs.
  */
 public static String toHexString1(byte[] input)  
 {  

	 return null;
 }

  public static String toHexString1(byte input)
 {
	 
	 return null;
 }
  
  public static byte[] hexStringToByte(String hex) 
	 {   

		 return null;
	 }
	 
	 private static int toByte( char c){

		 return 0;
	 }
	 
	 public static byte[] intToByteArray(int s){
		// 2 bytes, big-endian
		return new byte[] { (byte) (s >> 8), (byte) s };
	 }

	 public static int byte2int(byte [] res) 
	 {  
		 
		 return 0;
	 } 
	 
	/** Header and body in order: an AB_MSG_HEAD gives tag, cmd, cmd_type, sn; an HJT_MSG_BODY_HEAD adds AB_IN_DOOR_ADDR. */
	public static byte[] join(Object... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Object p : parts) {
			if (p instanceof AB_MSG_HEAD) {
				AB_MSG_HEAD h = (AB_MSG_HEAD) p;
				p = join(h.getTag(), h.getCmd(), h.getCmd_type(), h.getSn());
			} else if (p instanceof HJT_MSG_BODY_HEAD) {
				p = join(((HJT_MSG_BODY_HEAD) p).getHead(), ((HJT_MSG_BODY_HEAD) p).getAB_IN_DOOR_ADDR());
			}
			out.write((byte[]) p, 0, ((byte[]) p).length);
		}
		return out.toByteArray();
	}

	/** Fills the parts in order from data at off, as join writes them; returns the offset after them. */
	public static int split(byte[] data, int off, Object... parts) throws IOException {
		for (Object p : parts) {
			if (p instanceof AB_MSG_HEAD) {
				AB_MSG_HEAD h = (AB_MSG_HEAD) p;
				off = split(data, off, h.getTag(), h.getCmd(), h.getCmd_type(), h.getSn());
			} else if (p instanceof HJT_MSG_BODY_HEAD) {
				off = split(data, off, ((HJT_MSG_BODY_HEAD) p).getHead(), ((HJT_MSG_BODY_HEAD) p).getAB_IN_DOOR_ADDR());
			} else {
				byte[] b = (byte[]) p;
				if (off + b.length > data.length) {
					throw new IOException("message too short: " + data.length);
				}
				System.arraycopy(data, off, b, 0, b.length);
				off += b.length;
			}
		}
		return off;
	}

	/** Sets the head's command and cmd_type 0 (request). */
	static void request(AB_MSG_HEAD head, int cmd) {
		head.setCmdInt(cmd);
		head.setCmd_typeInt(0);
	}
}
