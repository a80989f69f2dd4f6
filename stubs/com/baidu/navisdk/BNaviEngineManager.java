// Stand-in for Baidu Navi SDK's BNaviEngineManager (its init listener only).
package com.baidu.navisdk;

public class BNaviEngineManager {
    public interface NaviEngineInitListener {
        void engineInitSuccess();

        void engineInitStart();

        void engineInitFail();
    }
}
