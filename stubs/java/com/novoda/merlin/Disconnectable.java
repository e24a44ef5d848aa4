/*
 * Stand-in for the Merlin library (com.novoda:merlin), which no registry here serves: a callback
 * for the network going away.
 */
package com.novoda.merlin;

public interface Disconnectable {

    void onDisconnect();
}
