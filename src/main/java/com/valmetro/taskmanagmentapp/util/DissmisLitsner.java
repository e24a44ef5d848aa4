package com.valmetro.taskmanagmentapp.util;

/**
 * Called when a dialog has finished its work and closed, so the caller can refresh.
 */
public interface DissmisLitsner {

    void onDissmis();

}
