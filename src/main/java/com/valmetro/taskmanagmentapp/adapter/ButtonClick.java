package com.valmetro.taskmanagmentapp.adapter;

/**
 * Callback for a tap, carrying an id and a value.
 */
public interface ButtonClick {

    void onButtonClick(String id, String value);

}
