// Stand-in for Rong's bundled sea_monster resource cache type (obfuscated name kept).
package com.sea_monster.core.resource.c;

public interface b {
}
