/*
 * Base for connections that hand network events to native code: response bytes, headers and
 * completion are passed by handle to native methods. An atomic state, starting at 0, can be
 * updated from any thread.
 */
package net.daum.mf.map.n.api;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import net.daum.mf.map.common.net.HeaderItem;

public class NativeBaseNetConnection {

    static {
        // Loads the native library before any native method of this class is called.
        NativeLibraryLoader.load();
    }

    protected AtomicInteger state = new AtomicInteger();

    protected native int onNetworkDataAsync(byte[] data, int from, int to, int handle);
    protected native void onResponseHeader(int handle, HeaderItem[] headers);
    protected native void onFinishConnection(int handle);

    public NativeBaseNetConnection() {
       new AtomicBoolean(false);
       new ConcurrentLinkedQueue<>();
       setState(0);
    }

    public void setState(int newState) {
        state.set(newState);
    }

}
