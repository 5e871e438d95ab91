// Stand-in for the device picker of com.akexorcist:bluetoothspp: see BluetoothSPP.
package app.akexorcist.bluetotohspp.library;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the paired devices ("name\naddress"); a tap returns RESULT_OK with the device's address in
 * BluetoothState.EXTRA_DEVICE_ADDRESS, back leaves RESULT_CANCELED.
 */
public class DeviceList extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);

        final List<String> addresses = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (adapter != null && adapter.getBondedDevices() != null) {
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    addresses.add(device.getAddress());
                    labels.add((device.getName() == null ? "" : device.getName()) + "\n" + device.getAddress());
                }
            }
        } catch (SecurityException e) {
            // Without the Bluetooth permission the list stays empty.
        }

        // Only already paired devices are listed and there is no scan, unlike the library's
        // picker, which can also discover nearby devices.
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent result = new Intent();
            result.putExtra(BluetoothState.EXTRA_DEVICE_ADDRESS, addresses.get(position));
            setResult(Activity.RESULT_OK, result);
            finish();
        });
        setContentView(listView);
    }
}
