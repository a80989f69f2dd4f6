// Stand-in for Rong's bundled sea_monster HTTP downloader (obfuscated name kept): nothing downloads through it.
package com.sea_monster.core.b;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

public class b_2 extends c_2 {
    public b_2(Context context, ThreadPoolExecutor executor) {
    }
}
