/*
 * Declares an empty class with no fields, methods or static initializer.
 */
package com.zenviren.jiankong_e.bean;

public class Mac {
}
