/*
 * A read-only reply carrying status, message and task_id, exposed through getters only.
 */
package com.valmetro.taskmanagmentapp.model;

public class AssignTask {
    private String status,message,task_id;

    public String getTask_id() {
        return task_id;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
