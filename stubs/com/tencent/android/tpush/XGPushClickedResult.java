package com.tencent.android.tpush;

/**
 * Stand-in for the Tencent XG push SDK's XGPushClickedResult, used only as a callback parameter type.
 */
public class XGPushClickedResult {
}
