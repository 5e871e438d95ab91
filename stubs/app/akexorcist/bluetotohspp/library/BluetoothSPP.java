// Stand-in for the Bluetooth serial-port library com.akexorcist:bluetoothspp (its package is
// spelled "bluetotohspp"), which no registry here serves. It is a device: there is no radio and
// no serial link, only the library's states and callbacks.
package app.akexorcist.bluetotohspp.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The scanner side of a Bluetooth serial (SPP) link, with the members of the library's
 * BluetoothSPP that the app calls. Availability and the on/off state come from the system
 * BluetoothAdapter. setupService and startService put the service in the listening state;
 * connect "connects" to the address the device picker returned and reports it through
 * BluetoothConnectionListener; disconnect and stopService drop the link.
 * <p>
 * What the scanner reads arrives through {@link #deliver(String)}: each line given there reaches
 * every connected instance as one read, bytes and text, like the library's data callback. Nothing
 * is read unless a line is delivered.
 */
public class BluetoothSPP {

    public interface BluetoothConnectionListener {
        void onDeviceConnected(String name, String address);

        void onDeviceDisconnected();

        void onDeviceConnectionFailed();
    }

    public interface OnDataReceivedListener {
        void onDataReceived(byte[] data, String message);
    }

    // 현재 연결된 인스턴스 (deliver 가 읽은 줄을 넘겨줄 대상)
    private static final Set<BluetoothSPP> connected = new CopyOnWriteArraySet<>();

    private final BluetoothAdapter bluetoothAdapter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BluetoothConnectionListener connectionListener;
    private OnDataReceivedListener dataReceivedListener;

    private boolean serviceReady = false;
    private int state = BluetoothState.STATE_NONE;

    /**
     * The context is not kept, unlike the library, which stores it for its service.
     */
    public BluetoothSPP(Context context) {
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBluetoothAvailable() {
        return bluetoothAdapter != null;
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public boolean isServiceAvailable() {
        return serviceReady;
    }

    public void setupService() {
        serviceReady = true;
        state = BluetoothState.STATE_NONE;
    }

    /**
     * STATE_NULL (-1) before setupService, else one of STATE_NONE .. STATE_CONNECTED.
     */
    public int getServiceState() {
        return serviceReady ? state : BluetoothState.STATE_NULL;
    }

    /**
     * Starts listening; only a service in STATE_NONE starts, as in the library.
     */
    public void startService(boolean isAndroid) {
        // isAndroid is ignored here, while the library uses it to choose the UUID for an Android
        // device or for another serial device.
        if (serviceReady && state == BluetoothState.STATE_NONE) {
            state = BluetoothState.STATE_LISTEN;
        }
    }

    public void stopService() {
        if (serviceReady) {
            dropLink();
            state = BluetoothState.STATE_NONE;
        }
    }

    /**
     * Connects to the address in the picker's result (EXTRA_DEVICE_ADDRESS).
     */
    public void connect(Intent data) {
        Bundle extras = data == null ? null : data.getExtras();
        connect(extras == null ? null : extras.getString(BluetoothState.EXTRA_DEVICE_ADDRESS));
    }

    /**
     * A set-up service and a valid address connect and report onDeviceConnected(name, address);
     * otherwise onDeviceConnectionFailed follows and the service keeps listening.
     */
    public void connect(String address) {
        if (!serviceReady) {
            return;
        }
        dropLink();
        state = BluetoothState.STATE_CONNECTING;
        if (bluetoothAdapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            state = BluetoothState.STATE_LISTEN;
            if (connectionListener != null) {
                connectionListener.onDeviceConnectionFailed();
            }
            return;
        }
        // No socket is opened: the link counts as open at once and the listener runs on the
        // calling thread, unlike the library, which connects on a background thread and reports
        // the result later through a handler.
        state = BluetoothState.STATE_CONNECTED;
        connected.add(this);
        if (connectionListener != null) {
            connectionListener.onDeviceConnected(deviceName(address), address);
        }
    }

    /**
     * Drops the link and listens again, as the library restarts its service after a disconnect.
     */
    public void disconnect() {
        if (serviceReady) {
            dropLink();
            state = BluetoothState.STATE_LISTEN;
        }
    }

    public void setBluetoothConnectionListener(BluetoothConnectionListener listener) {
        this.connectionListener = listener;
    }

    public void setOnDataReceivedListener(OnDataReceivedListener listener) {
        this.dataReceivedListener = listener;
    }

    /**
     * The scanner reads one line: every connected instance receives it (UTF-8 bytes and the text)
     * on the main thread. An empty line is not sent.
     */
    public static void deliver(String line) {
        if (line == null || line.isEmpty()) {
            return;
        }
        for (BluetoothSPP spp : connected) {
            spp.receive(line);
        }
    }

    private void receive(String line) {
        byte[] data = line.getBytes(StandardCharsets.UTF_8);
        Runnable read = () -> {
            if (state == BluetoothState.STATE_CONNECTED && dataReceivedListener != null) {
                dataReceivedListener.onDataReceived(data, line);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            read.run();
        } else {
            mainHandler.post(read);
        }
    }

    private void dropLink() {
        boolean wasConnected = state == BluetoothState.STATE_CONNECTED;
        connected.remove(this);
        if (wasConnected) {
            state = BluetoothState.STATE_LISTEN;
            if (connectionListener != null) {
                connectionListener.onDeviceDisconnected();
            }
        }
    }

    // 기기 이름 (권한이 없거나 이름이 없으면 주소)
    private String deviceName(String address) {
        try {
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
            String name = device.getName();
            return name == null ? address : name;
        } catch (RuntimeException e) {
            return address;
        }
    }
}
