package com.zenvelix.hex.bean;

import com.zenvelix.hex.service.CommonMethods;

import java.util.Arrays;

/**
 * 字节转换工具: the term beans append their body fields to the head's bytes with it.
 */
public class ByteConvertUtil {

	/**
	 * Returns buf grown by field, with field copied in after buf's bytes. bodyOffset is the field's
	 * offset in the body, i.e. buf holds the head and bodyOffset body bytes already.
	 */
	public static byte[] getFixedLengthByte(byte[] buf, byte[] field, int bodyOffset) {
		if (buf == null) {
			buf = new byte[bodyOffset];
		}
		byte[] result = Arrays.copyOf(buf, buf.length + field.length);
		System.arraycopy(field, 0, result, buf.length, field.length);
		return result;
	}

	/** 固定长度的字节转字符串,到第一个0为止 */
	public static String byte2str(byte[] b) {
		return CommonMethods.byte2asc(b);
	}

	/** 无符号 */
	public static int byte2int(byte[] b) {
		return CommonMethods.bytes2int(b);
	}
}
