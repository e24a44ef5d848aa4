package com.valmetro.taskmanagmentapp.model;

/**
 * A reply whose only content is its status string.
 */
public class Token {
    private String status;

    public String getStatus() {
        return status;
    }
}
