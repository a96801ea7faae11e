package com.zenviren.jiankong_e;
