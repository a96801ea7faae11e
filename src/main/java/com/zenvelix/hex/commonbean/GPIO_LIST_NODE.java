/*
 * Holds a 4-byte number field and a 64-byte name field beside an int and a String; the byte order
 * of the number is whatever CommonMethods.bytes2int and intToBytes use.
 */
package com.zenvelix.hex.commonbean;

import com.gdog.GLibrary;
import com.zenvelix.hex.service.CommonMethods;

/**
 * The convert methods link number to numberValue and name to nameStr.
 */
public class GPIO_LIST_NODE {
    byte[] number = new byte[4];
    byte[] name = new byte[64];
    int numberValue;
    /**
     * Starts as an empty string, so convertdata2byte encodes a blank name unless a value is set;
     * only setNameStr(null) makes it skip the name.
     */
    String nameStr = "";

    static {
        GLibrary.getLibrary().i1("ODM3");
    }

    public byte[] getNumber() {
        return number;
    }

    public void setNumber(byte[] number) {
        this.number = number;
    }

    public byte[] getName() {
        return name;
    }

    public void setName(byte[] name) {
        this.name = name;
    }

    public int getNumberValue() {
        return numberValue;
    }

    public void setNumberValue(int numberValue) {
        this.numberValue = numberValue;
    }

    public String getNameStr() {
        return nameStr;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    /**
     * 把byte数组转换成数据
     */
    public void convertbyte2data()  {
        numberValue = CommonMethods.bytes2int(number);
        nameStr = CommonMethods.byte2asc(name);
    }

    /**
     * 把数据转换成byte数组
     */
    public void convertdata2byte()  {
        // number is replaced by the array intToBytes returns rather than written in place.
        number = CommonMethods.intToBytes(numberValue);
        if (nameStr != null) name = CommonMethods.asc2byte(nameStr, name.length);
    }
}
