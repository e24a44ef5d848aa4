/*
 * A scheduled-task reply: status plus rows of task id, title, detail and photo1, all read through
 * getters.
 */
package com.valmetro.taskmanagmentapp.model;

import java.util.List;

public class Scheduled {
    private String status;
    private List<Data> data;

    /**
     * Returns the status field despite the getter's spelling.
     */
    public String getStattus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public class Data {
        private String task_id,title,task_detail,photo1;

        public String getTask_detail() {
            return task_detail;
        }

        public String getPhoto1() {
            return photo1;
        }

        public String getTask_id() {
            return task_id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns the same task_detail field as getTask_detail.
         */
        public String getTask_details() {
            return task_detail;
        }
    }
}
