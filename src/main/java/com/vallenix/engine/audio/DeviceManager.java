/*
 * Keeps an availability flag for each audio output (speaker, Bluetooth headset, wired headset) and
 * routes audio to the available one with the highest index. The constructor probes the current
 * devices, registers four broadcast receivers on the engine's app context and applies the first
 * routing. The wired and Bluetooth headset receivers update the flags and reroute, the SCO
 * receiver settles the SCO state, and the volume receiver forwards volume to the callback. Routing
 * switches speakerphone on or off and, for the voice-call stream, starts or stops Bluetooth SCO.
 * stop() unregisters the receivers, and enableHandleAudioDevice can turn routing off while
 * detection goes on.
 */
package com.vallenix.engine.audio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.EngineManager;

public class DeviceManager {

    private static final String TAG = "DeviceManager";

    /**
     * Indices into audioDevices, in priority order: updateAudioDevice picks the highest set index,
     * so wired beats Bluetooth and Bluetooth beats speaker. DEVICE_COUNT is the array length.
     */
    private static final int DEVICE_SPEAKER_PHONE = 0;
    private static final int DEVICE_BLUETOOTH_HEADSET = 1;
    private static final int DEVICE_WIRED_HEADSET = 2;
    private static final int DEVICE_COUNT = 3;

    /**
     * SCO state machine. INVALID holds until the first start attempt. TURNING_ON and TURNING_OFF
     * are set when a start or stop is requested, and the SCO receiver settles them to ON or OFF.
     */
    private static final int STATE_BLUETOOTH_SCO_INVALID = -1;
    private static final int STATE_BLUETOOTH_SCO_OFF = 0;
    private static final int STATE_BLUETOOTH_SCO_ON = 1;
    private static final int STATE_BLUETOOTH_SCO_TURNING_ON = 2;
    private static final int STATE_BLUETOOTH_SCO_TURNING_OFF = 3;

    private VolumeManager volumeManager;
    /**
     * One availability flag per device index, written by initDevices and the headset receivers and
     * read by updateAudioDevice.
     */
    private boolean[] audioDevices = new boolean[DEVICE_COUNT];
    private DeviceManagerCallback callback;
    /**
     * When false, updateAudioDevice stops after logging, so SCO and speakerphone are left as they
     * are; detection and volume reporting keep running.
     */
    private boolean enableHandleDevice = true;

    /**
     * Written by the wired-headset receiver through the synchronized setter and read through the
     * synchronized getter, so readers on other threads see the latest value.
     */
    private boolean headSetPluggedState = false;
    private int bluetoothScoState = STATE_BLUETOOTH_SCO_INVALID;
    /**
     * Used only so that the volume receiver logs a change just once. It starts at 0 and is not
     * touched by the initial volume report.
     */
    private int lastVolume;

    /**
     * Each receiver field is null while unregistered. Register methods return early if theirs is
     * already set, and unregister methods clear it, so no receiver is registered twice at once.
     */
    private BroadcastReceiver wiredHeadsetReceiver;
    private BroadcastReceiver bluetoothHeadsetReceiver;
    private BroadcastReceiver bluetoothScoReceiver;
    private BroadcastReceiver volumeChangedReceiver;

    public DeviceManager(VolumeManager volumeManager, DeviceManagerCallback callback) {
        this.volumeManager = volumeManager;
        this.callback = callback;
        lastVolume = 0;
        // These defaults are overwritten at once by initDevices.
        audioDevices[DEVICE_SPEAKER_PHONE] = false;
        audioDevices[DEVICE_BLUETOOTH_HEADSET] = false;
        audioDevices[DEVICE_WIRED_HEADSET] = true;
        // Probing comes before registration so that broadcasts change real state. The receivers
        // are in place before the first updateAudioDevice, and registerVolumeChangedReceiver
        // already calls the callback, so the callback must be usable during construction.
        initDevices();
        registerWireHeadsetIntentBroadcast();
        registerBluetoothHeadsetIntentBroadcast();
        registerBluetoothScoReceiver();
        registerVolumeChangedReceiver();
        updateAudioDevice();
    }

    /**
     * True only when an adapter exists, is enabled, and reports the HEADSET profile as connected.
     * A missing service or adapter, or any exception while fetching it, gives false. If reading
     * the profile state throws, the state stays DISCONNECTED and the result is false.
     */
    private boolean hasBluetoothHeadset() {
        boolean hasBluetoothHeadset = false;
        BluetoothAdapter bluetoothAdapter;
        try {
            bluetoothAdapter = ((BluetoothManager) EngineManager.getInstance().getAppContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
            if (bluetoothAdapter == null) {
                return hasBluetoothHeadset;
            }
        } catch (Exception e) {
            return hasBluetoothHeadset;
        }

        int bluetoothHeadsetState = BluetoothHeadset.STATE_DISCONNECTED;
        try {
            bluetoothHeadsetState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
        } catch (Exception e) {

        }

        if (bluetoothAdapter.isEnabled()) {
            if (bluetoothHeadsetState == BluetoothHeadset.STATE_CONNECTED) {
                hasBluetoothHeadset = true;
            }
        }

        return hasBluetoothHeadset;
    }

    private void initDevices() {
        // The speaker flag is set here and never cleared, so the scan in updateAudioDevice always
        // finds a device and falls back to the speaker.
        audioDevices[DEVICE_SPEAKER_PHONE] = true;
        audioDevices[DEVICE_BLUETOOTH_HEADSET] = hasBluetoothHeadset();
        audioDevices[DEVICE_WIRED_HEADSET] = volumeManager.getAudioManager().isWiredHeadsetOn();
    }

    private void registerBluetoothHeadsetIntentBroadcast() {
        if (bluetoothHeadsetReceiver != null) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        bluetoothHeadsetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_DISCONNECTED);
                // Only CONNECTED and DISCONNECTED change the flag; intermediate states are
                // ignored. A missing extra is read as DISCONNECTED.
                switch (state) {
                    case BluetoothHeadset.STATE_CONNECTED:
                        audioDevices[DEVICE_BLUETOOTH_HEADSET] = true;
                        updateAudioDevice();
                        break;
                    case BluetoothHeadset.STATE_DISCONNECTED:
                        audioDevices[DEVICE_BLUETOOTH_HEADSET] = false;
                        updateAudioDevice();
                        break;
                    default:
                        break;
                }
            }
        };

        EngineManager.getInstance().getAppContext().registerReceiver(bluetoothHeadsetReceiver, intentFilter);
    }

    private void registerBluetoothScoReceiver() {
        if (bluetoothScoReceiver != null) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);

        bluetoothScoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int scoState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_DISCONNECTED);

                switch (scoState) {
                    // DISCONNECTED only completes a stop requested here: it moves TURNING_OFF to
                    // OFF and leaves every other state unchanged.
                    case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                        if (bluetoothScoState == STATE_BLUETOOTH_SCO_TURNING_OFF) {
                            bluetoothScoState = STATE_BLUETOOTH_SCO_OFF;
                        }
                        break;
                    // CONNECTED sets ON from any state, even without a pending request. Other SCO
                    // states fall through and change nothing.
                    case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                        bluetoothScoState = STATE_BLUETOOTH_SCO_ON;
                        break;
                }
            }
        };

        EngineManager.getInstance().getAppContext().registerReceiver(bluetoothScoReceiver, intentFilter);
    }

    private void registerVolumeChangedReceiver() {
        if (volumeChangedReceiver != null) {
            return;
        }
        // The stream type is looked up on each broadcast, so a change of stream is followed
        // without registering again. The callback fires on every broadcast, even at an unchanged
        // level; lastVolume only removes duplicate log lines. Example: two broadcasts at volume 5
        // give two callbacks and one log line.
        volumeChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                AudioManager audioManager = volumeManager.getAudioManager();
                int currentStreamType = volumeManager.getCurrentAudioStreamType();
                try {
                    int volume = audioManager.getStreamVolume(currentStreamType);
                    int maxVolume = audioManager.getStreamMaxVolume(currentStreamType);
                    if (lastVolume != volume) {
                        lastVolume = volume;
                        Logger.i("AudioDevice_" + TAG,"onVolumeChange volume: " + volume + " maxVolume: " + maxVolume + " currentStreamType: " + currentStreamType);
                    }
                    callback.onVolumeChanged(volume, maxVolume);
                } catch (Exception e) {
                    Logger.w("AudioDevice_" + TAG,"onVolumeChange:" + e.toString());
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        EngineManager.getInstance().getAppContext().registerReceiver(volumeChangedReceiver, intentFilter);
        // Sends the current volume once right after registering, so the callback has a value
        // before any broadcast arrives. Because lastVolume stays 0 here, the first broadcast logs
        // unless the volume is 0.
        AudioManager audioManager = volumeManager.getAudioManager();
        int currentStreamType = volumeManager.getCurrentAudioStreamType();
        try {
            int volume = audioManager.getStreamVolume(currentStreamType);
            int maxVolume = audioManager.getStreamMaxVolume(currentStreamType);
            callback.onVolumeChanged(volume, maxVolume);
        } catch (Exception e) {
            Logger.w("AudioDevice_" + TAG,"onVolumeChange:" + e.toString());
        }
    }

    private void registerWireHeadsetIntentBroadcast() {
        if (wiredHeadsetReceiver != null) {
            return;
        }

        if (!enableHandleDevice) {
            try {
                if (!volumeManager.getAudioManager().isSpeakerphoneOn()) {
                    volumeManager.getAudioManager().setSpeakerphoneOn(true);
                }
            } catch (Exception e) {
                Logger.w("AudioDevice_" + TAG,"registerWireHeadsetIntentBroadcast:" + e.toString());
            }
        }

        // The plug state comes from the int extra "state": 0 means unplugged and 1 means plugged.
        // A missing extra counts as unplugged, and other values are ignored.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.HEADSET_PLUG");
        wiredHeadsetReceiver = new BroadcastReceiver() {
            private static final int STATE_UNPLUGGED = 0;
            private static final int STATE_PLUGGED = 1;

            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra("state", STATE_UNPLUGGED);
                switch (state) {
                    case STATE_UNPLUGGED:
                        // The flag and plugged state are updated before updateAudioDevice, which
                        // reads the flag, and the callback is told only after routing has changed.
                        // The same order holds in the plugged case below.
                        audioDevices[DEVICE_WIRED_HEADSET] = false;
                        setHeadSetPluggedState(false);
                        updateAudioDevice();
                        callback.onHeadsetChanged(false);
                        break;
                    case STATE_PLUGGED:
                        audioDevices[DEVICE_WIRED_HEADSET] = true;
                        setHeadSetPluggedState(true);
                        updateAudioDevice();
                        callback.onHeadsetChanged(true);
                        break;
                    default:
                        break;
                }
            }
        };

        EngineManager.getInstance().getAppContext().registerReceiver(wiredHeadsetReceiver, intentFilter);
    }

    /**
     * Synchronized together with getHeadSetPluggedState, so both share one lock on this instance.
     */
    private synchronized void setHeadSetPluggedState(boolean pluggedState) {
        headSetPluggedState = pluggedState;
    }

    /**
     * Does nothing while ON or TURNING_ON, so repeated routing passes don't start SCO again. If
     * the audio manager already reports SCO on, the state goes straight to ON. Otherwise it
     * becomes TURNING_ON, and the SCO receiver sets ON when the connection arrives.
     */
    private void startBluetoothSco() {
        if (bluetoothScoState == STATE_BLUETOOTH_SCO_ON || bluetoothScoState == STATE_BLUETOOTH_SCO_TURNING_ON) {
            return;
        }

        if(volumeManager.getAudioManager().isBluetoothScoOn()){
            bluetoothScoState = STATE_BLUETOOTH_SCO_ON;
        } else {
            bluetoothScoState = STATE_BLUETOOTH_SCO_TURNING_ON;
            try {
                volumeManager.getAudioManager().startBluetoothSco();
            } catch (Exception e) {}
        }
    }

    /**
     * Acts only after a start, that is from ON or TURNING_ON. From INVALID, OFF or TURNING_OFF
     * nothing is requested. The state stays TURNING_OFF until the receiver reports DISCONNECTED.
     */
    private void stopBluetoothSco() {
        if (bluetoothScoState == STATE_BLUETOOTH_SCO_ON || bluetoothScoState == STATE_BLUETOOTH_SCO_TURNING_ON) {
            bluetoothScoState = STATE_BLUETOOTH_SCO_TURNING_OFF;
            try {
                volumeManager.getAudioManager().stopBluetoothSco();
            } catch (Exception e) {}
        }
    }

    /**
     * Clearing the field after unregistering lets the matching register method run again. The
     * other unregister methods below follow the same pattern.
     */
    private void unregisterBluetoothHeadsetIntentBroadcast() {
        if (bluetoothHeadsetReceiver == null) {
            return;
        }
        EngineManager.getInstance().getAppContext().unregisterReceiver(bluetoothHeadsetReceiver);
        bluetoothHeadsetReceiver = null;
    }

    private void unregisterBluetoothScoReceiver() {
        if (bluetoothScoReceiver == null) {
            return;
        }
        EngineManager.getInstance().getAppContext().unregisterReceiver(bluetoothScoReceiver);
        bluetoothScoReceiver = null;
    }

    private void unregisterVolumeChangedReceiver() {
        if (volumeChangedReceiver == null) {
            return;
        }
        EngineManager.getInstance().getAppContext().unregisterReceiver(volumeChangedReceiver);
        volumeChangedReceiver = null;
    }

    private void unregisterWireHeadsetIntentBroadcast() {
        if (wiredHeadsetReceiver == null) {
            return;
        }
        EngineManager.getInstance().getAppContext().unregisterReceiver(wiredHeadsetReceiver);
        wiredHeadsetReceiver = null;
    }

    /**
     * Example: wired false and Bluetooth true gives index 1. The Bluetooth branch is logged, SCO
     * starts if the stream is voice call, and speakerphone is turned off. The -1 start value never
     * survives the scan, because the speaker flag stays true.
     */
    private void updateAudioDevice() {
        // Pick the available device with the highest index
        int newAudioDevice = -1;
        for (int i = DEVICE_COUNT - 1; i >= 0; --i) {
            if (audioDevices[i]) {
                newAudioDevice = i;
                break;
            }
        }

        if (newAudioDevice == DEVICE_BLUETOOTH_HEADSET) {
            Logger.d("DeviceManager", "DEVICE_BLUETOOTH_HEADSET");
        } else if (newAudioDevice == DEVICE_WIRED_HEADSET) {
            Logger.d("DeviceManager", "DEVICE_WIRED_HEADSET");
        } else {
            Logger.d("DeviceManager", "DEVICE_SPEAKER_PHONE");
        }

        // The chosen device is logged even when handling is off; only the SCO and speakerphone
        // changes below are skipped.
        if (!enableHandleDevice) {
            return;
        }

        int streamType = volumeManager.getCurrentAudioStreamType();

        // SCO is driven only for the voice-call stream. For any other stream the SCO state is left
        // alone, and only speakerphone changes.
        if (streamType == AudioManager.STREAM_VOICE_CALL) {
            if (newAudioDevice == DEVICE_BLUETOOTH_HEADSET) {
                startBluetoothSco();
            } else {
                stopBluetoothSco();
            }
        }

        try {
            // Speakerphone is on only when the speaker wins. Either headset turns it off, and a
            // failure here is only logged.
            if (newAudioDevice == DEVICE_SPEAKER_PHONE) {
                volumeManager.getAudioManager().setSpeakerphoneOn(true);
            } else {
                volumeManager.getAudioManager().setSpeakerphoneOn(false);
            }
        } catch (Exception e) {
            Logger.w("AudioDevice_" + TAG,"updateAudioDevice:" + e.toString());
        }
    }

    public synchronized boolean getHeadSetPluggedState() {
        return headSetPluggedState;
    }

    /**
     * Unregisters all four receivers. Each one is skipped if already null, so a second call does
     * nothing. SCO and speakerphone are not reset.
     */
    public void stop() {
        unregisterWireHeadsetIntentBroadcast();
        unregisterBluetoothHeadsetIntentBroadcast();
        unregisterBluetoothScoReceiver();
        unregisterVolumeChangedReceiver();
    }

    /**
     * Only stores the flag. Routing is not applied again now, so the change first takes effect at
     * the next headset broadcast.
     */
    public void enableHandleAudioDevice(boolean enabled) {
        if (enableHandleDevice == enabled) {
            return;
        }
        enableHandleDevice = enabled;
    }

    public VolumeManager getVolumeManager() {
        return volumeManager;
    }

    /**
     * Called from the broadcast receivers registered without a handler, which run on the main
     * thread. onVolumeChanged is also called once, synchronously, during construction.
     */
    public interface DeviceManagerCallback {
        public void onHeadsetChanged(boolean insert);
        public void onVolumeChanged(int volume, int maxVolume);
    }
}
