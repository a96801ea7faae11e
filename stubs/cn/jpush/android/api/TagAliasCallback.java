package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush SDK callback of JPushInterface.setAlias.
 */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
