// Stand-in for Rong's bundled sea_monster disk image cache (obfuscated name kept): nothing is cached in it.
package com.sea_monster.core.resource.c;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

public class a_2 implements b {
    public a_2(ThreadPoolExecutor executor, File root, String appDir, String typeDir) {
    }
}
