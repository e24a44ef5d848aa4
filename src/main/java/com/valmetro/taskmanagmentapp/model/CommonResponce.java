/*
 * A generic reply with status and message, plus the taskschedule_id of a created schedule when the
 * server sends one.
 */
package com.valmetro.taskmanagmentapp.model;

public class CommonResponce {
    private String status;
    private String message;
    private String taskschedule_id;

    public String getTaskschedule_id() {
        return taskschedule_id;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
