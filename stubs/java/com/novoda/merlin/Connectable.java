/*
 * Stand-in for the Merlin library (com.novoda:merlin), which no registry here serves: a callback
 * for the network coming up.
 */
package com.novoda.merlin;

public interface Connectable {

    void onConnect();
}
