// Stand-in for Rong's bundled sea_monster downloader base (obfuscated name kept).
package com.sea_monster.core.b;

public class c_2 {
}
