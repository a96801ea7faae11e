package com.zenvelix.hex.service;

import com.gdog.GLibrary;

public class CommonMethods {
	static {
		// Runs once at class initialization, before the first call to any static helper here.
		GLibrary.getLibrary().i1("ODUw");
	}
    
	public static int getCmdValue(byte[] cmd)
	{
		
		return 0;
	}
	
	public static int getCmdValue2(byte[] cmd)
	{
		
		return 0;
	}
	
	public static byte charToByte(char c) {
		
		return 0; 
	}

	public static char[] byte2char(byte[] b) {
		
		return null; 
	}

	public static char byteToChar(byte[] b) {
		char c = 0;
	
		return c;
	}
	
	public static String byte2strhex(byte[] bt){
	
		return null;
	}

	public static char[] getChars (byte[] bytes) {
		
		return null; 
	}
	
	public static byte[] getBytes (char[] chars) {
		
		return null; 
	}
	
	public static int bytes2int(byte[] b) 
	{
		
		return 0;
	}
	
	public static byte int2byte(int i)
	{
		
		return 0;
	}
	
	public static byte[] intToBytes(int value) 
	{   
		
		return null; 
		
	}
	
	public static String byte2asc(byte[] b)
	{
		
		
		return null;
	}
	
	public static byte[] asc2byte(String str,int len)
	{
		
		return null;
	}
	
	public static String bytesToHexString(byte[] src){
		
	    return null;
	}
	
	public static byte[] hexStringToBytes(String hexString, int len) {
		
		return null;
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
		 
		 return null;
	 }

	 public static int byte2int(byte [] res) 
	 {  
		 
		 return 0;
	 } 
	 
}
