/*
 * A status plus an int count, which reads 0 if never set.
 */
package com.valmetro.taskmanagmentapp.model;

public class Count {
    private String status;
    private int count;

    public String getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }
}
