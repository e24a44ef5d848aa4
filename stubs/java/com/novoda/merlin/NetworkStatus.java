/*
 * Stand-in for the Merlin library (com.novoda:merlin), which no registry here serves: whether a
 * network connection is available.
 */
package com.novoda.merlin;

public class NetworkStatus {

    private final boolean available;

    NetworkStatus(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
