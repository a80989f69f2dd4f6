// Stand-in for Rong's bundled sea_monster disk image cache (obfuscated name kept): remembers its directory.
package com.sea_monster.core.resource.c;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

public class a_2 implements b {
    final File dir;

    public a_2(ThreadPoolExecutor executor, File root, String appDir, String typeDir) {
        dir = new File(new File(root, appDir), typeDir);
    }
}
