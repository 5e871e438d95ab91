// Stand-in for the Bluetooth serial-port library com.akexorcist:bluetoothspp: see BluetoothSPP.
package app.akexorcist.bluetotohspp.library;

/**
 * Connection states, the device target flag and the picker's result extra, with the values the
 * library uses.
 */
public class BluetoothState {

    // 서비스 상태
    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;
    public static final int STATE_NULL = -1;

    // 연결 대상 (안드로이드 기기 / 그 밖의 시리얼 장치)
    public static final boolean DEVICE_ANDROID = true;
    public static final boolean DEVICE_OTHER = false;

    // DeviceList 결과의 기기 주소
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";
}
