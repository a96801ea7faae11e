package com.tencent.android.tpush;

/**
 * Stand-in for the Tencent XG push SDK's XGPushTextMessage, used only as a callback parameter type.
 */
public class XGPushTextMessage {
}
