/*
 * A chat reply: an overall status plus a list of messages for a task, each with sender, text, time
 * and date.
 */
package com.valmetro.taskmanagmentapp.model;

import java.util.List;

public class Chat {
    private String status;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Inner, non-static class. Each entry keeps ids, text, time and date as raw strings.
     */
    public class Data {
        /**
         * chattime and chatdate stay unparsed strings, so any ordering or formatting is left to
         * the caller.
         */
        private String id,task_id,userID,talk,sender,chattime,chatdate;

        public String getId() {
            return id;
        }

        public String getTask_id() {
            return task_id;
        }

        public String getUserID() {
            return userID;
        }

        public String getTalk() {
            return talk;
        }

        public String getSender() {
            return sender;
        }

        public String getChattime() {
            return chattime;
        }

        public String getChatdate() {
            return chatdate;
        }
    }
}
