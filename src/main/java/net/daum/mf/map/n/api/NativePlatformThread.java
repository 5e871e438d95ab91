/*
 * Loads the native library when the class loads and exposes one static native call that takes a
 * loop timer id.
 */
package net.daum.mf.map.n.api;

import java.util.HashMap;

public class NativePlatformThread {

    static {
        NativeLibraryLoader.load();
        new HashMap<>();
    }

    public static native void onPlatformThreadLoopNative(int loopTimerId);

    public NativePlatformThread() {
    }

}
