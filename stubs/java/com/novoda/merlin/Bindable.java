/*
 * Stand-in for the Merlin library (com.novoda:merlin), which no registry here serves: a callback
 * told the network state when Merlin binds.
 */
package com.novoda.merlin;

public interface Bindable {

    void onBind(NetworkStatus networkStatus);
}
