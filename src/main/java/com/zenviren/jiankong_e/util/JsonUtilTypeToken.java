/*
 * An empty raw subclass of Gson's TypeToken, visible only inside this package.
 */
package com.zenviren.jiankong_e.util;

import com.google.gson.reflect.TypeToken;

final class JsonUtilTypeToken extends TypeToken {
}
