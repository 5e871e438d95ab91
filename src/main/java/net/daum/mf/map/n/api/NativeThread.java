/*
 * A thread whose work goes in runTask, since run is final and brackets that work between native
 * autorelease-pool creation and deletion on the same thread.
 */
package net.daum.mf.map.n.api;

public abstract  class NativeThread extends Thread {

    static {
        NativeLibraryLoader.load();
    }

    public NativeThread() {
    }

    protected abstract void runTask();
    public static native void initAutoreleasePool();
    public static native void deleteAutoreleasePool();

    @Override
    public final void run() {
        initAutoreleasePool();
        super.run();
        runTask();
        deleteAutoreleasePool();
    }

}
