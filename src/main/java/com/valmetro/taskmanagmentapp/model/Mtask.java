/*
 * A task-list reply: status plus a list of Data rows, each one task with its people, schedule,
 * client details, attachment and OTP flag. Three fields use Gson's SerializedName alternates, so
 * one model can read replies that name the same value differently. For example, the assigner's
 * name may arrive as "assigned_byname" or "fullName". Every member is a getter, and every value is
 * an unparsed string.
 */
package com.valmetro.taskmanagmentapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Mtask {
    private String status;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public class Data {
        /**
         * Plain fields are bound by their exact names, and any key the server omits stays null.
         */
        private String  task_id,assigned_by,title,createdby_id,allocated_to,taskstatus,deadline_time,
                task_detail,createdon,type,status,id,photo,filename,otp_flag,client_address,
                client_mobile,client_name,feedback;
        /**
         * Gson fills this field from either key. If a reply carries both, the last one read wins.
         */
        @SerializedName(value = "assigned_byname",alternate = "fullName")
        private String assigned_byname;
        /**
         * So getSchedule_date returns "scheduleddate" or "schedule_date", whichever the reply
         * used.
         */
        @SerializedName(value = "scheduleddate",alternate = "schedule_date")
        private String schedule_date;
        /**
         * Either "assigned_to_name" or "allocated_to_name" lands here; allocated_to still holds
         * its own separate key.
         */
        @SerializedName(value = "assigned_to_name",alternate = "allocated_to_name")
        private String assigned_to_name;

        public String getAssigned_to_name() {
            return assigned_to_name;
        }
        public String getId() {
            return id;
        }

        public String getFilename() {
            return filename;
        }

        public String getPhoto() {
            return photo;
        }

        public String getAssigned_byname() {
            return assigned_byname;
        }

        public String getTask_id() {
            return task_id;
        }

        public String getAssigned_by() {
            return assigned_by;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatedby_id() {
            return createdby_id;
        }


        public String getAllocated_to() {
            return allocated_to;
        }

        public String getTaskstatus() {
            return taskstatus;
        }

        /**
         * The getter is named after the field, not after the primary JSON key "scheduleddate".
         */
        public String getSchedule_date() {
            return schedule_date;
        }

        public String getDeadline_time() {
            return deadline_time;
        }

        public String getTask_detail() {
            return task_detail;
        }

        public String getCreatedon() {
            return createdon;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getFeedback() {
            return feedback;
        }

        public String getClient_address() {
            return client_address;
        }

        public String getClient_mobile() {
            return client_mobile;
        }

        public String getClient_name() {
            return client_name;
        }
        /**
         * Kept as a string; callers compare it against text values rather than a boolean.
         */
        public String getOtp_flag() {
            return otp_flag;
        }
    }
}
