package com.valmetro.taskmanagmentapp.adapter;

/**
 * Callback for a button carrying a name and a number.
 */
public interface ButtonClick {

    void onButtonClick(String name, String number);

}
