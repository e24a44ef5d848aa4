/*
 * Stand-in for the Merlin library (com.novoda:merlin), which no registry here serves: it watches
 * the platform's connectivity state (ConnectivityManager and its CONNECTIVITY_CHANGE broadcast)
 * and reports changes to the registered callbacks.
 */
package com.novoda.merlin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * While bound, a CONNECTIVITY_CHANGE broadcast that changes the availability calls the
 * Connectables (now available) or the Disconnectables (now unavailable). Binding calls the
 * Bindables with the current state; binding again while bound does nothing. All callbacks run on
 * the main thread. Only the kinds of callback enabled on the Builder are called.
 */
public class Merlin {

    private final Context context;
    private final boolean connectables;
    private final boolean disconnectables;
    private final boolean bindables;
    private final List<Connectable> connectableList = new ArrayList<>();
    private final List<Disconnectable> disconnectableList = new ArrayList<>();
    private final List<Bindable> bindableList = new ArrayList<>();
    private boolean bound;
    private boolean available;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean now = isNetworkAvailable();
            if (now == available) {
                return;
            }
            available = now;
            if (now && connectables) {
                for (Connectable connectable : connectableList) {
                    connectable.onConnect();
                }
            } else if (!now && disconnectables) {
                for (Disconnectable disconnectable : disconnectableList) {
                    disconnectable.onDisconnect();
                }
            }
        }
    };

    private Merlin(Context context, boolean connectables, boolean disconnectables, boolean bindables) {
        this.context = context.getApplicationContext();
        this.connectables = connectables;
        this.disconnectables = disconnectables;
        this.bindables = bindables;
    }

    public void bind() {
        if (bound) {
            return;
        }
        bound = true;
        available = isNetworkAvailable();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        if (bindables) {
            NetworkStatus status = new NetworkStatus(available);
            for (Bindable bindable : bindableList) {
                bindable.onBind(status);
            }
        }
    }

    public void unbind() {
        if (!bound) {
            return;
        }
        bound = false;
        context.unregisterReceiver(receiver);
    }

    public void registerConnectable(Connectable connectable) {
        connectableList.add(connectable);
    }

    public void registerDisconnectable(Disconnectable disconnectable) {
        disconnectableList.add(disconnectable);
    }

    public void registerBindable(Bindable bindable) {
        bindableList.add(bindable);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static class Builder {

        private boolean connectables;
        private boolean disconnectables;
        private boolean bindables;

        public Builder withConnectableCallbacks() {
            connectables = true;
            return this;
        }

        public Builder withDisconnectableCallbacks() {
            disconnectables = true;
            return this;
        }

        public Builder withBindableCallbacks() {
            bindables = true;
            return this;
        }

        public Merlin build(Context context) {
            return new Merlin(context, connectables, disconnectables, bindables);
        }
    }
}
