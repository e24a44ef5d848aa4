/*
 * A remark-report reply. It carries status, a list of remark rows, and the OTP fields that
 * ScheduleReportfragment reads only for completion reports.
 */
package com.valmetro.taskmanagmentapp.model;

import java.util.List;

public class ScheduledRemark {
    private String status;
    private String otpstatus;
    /**
     * ScheduleReportfragment shows otpstatus only when this equals "YES", ignoring case.
     */
    private String otp_flag;
    private List<Data> data;

    public String getOtpstatus() {
        return otpstatus;
    }

    public String getOtp_flag() {
        return otp_flag;
    }

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One remark: comment, author name, date, task status and photo1. An empty photo1 is left out
     * of the fragment's image strip.
     */
    public class Data {
        private String comment,photo1,fullName,scheduleddate,taskstatus;

        public String getTaskstatus() {
            return taskstatus;
        }

        public String getFullName() {
            return fullName;
        }

        public String getPhoto1() {
            return photo1;
        }

        public String getComment() {
            return comment;
        }

        public String getScheduleddate() {
            return scheduleddate;
        }
    }
}
