/*
 * Subclasses Linphone's main activity without changing it, under this package.
 */
package com.brimemex.smartvideointercom;

public class LinphoneActivity extends org.linphone.LinphoneActivity  {

}
