/*
 * Holds the employee list reply: a status, a message and a list of users entries. All fields are
 * private Strings, apart from the list. Only the nested class has setters, and only for userID and
 * fullName. The outer message has no getter.
 */
package com.valmetro.taskmanagmentapp.model;

import java.util.List;

/**
 * Employee list reply. Each entry of users has the same fields as Login.users.
 */
public class Employee {
    private String status, message;
    /**
     * No initializer, so it stays null when nothing fills it, and getUsers returns it as it is.
     */
    private List<users> users;

    public String getStatus() {
        return status;
    }

    public List<Employee.users> getUsers() {
        return users;
    }

    /**
     * The field Roll is capitalised, so the JSON key must be "Roll".
     */
    public static class users
    {
        /**
         * All ten fields are Strings, so ids such as empid, orgID and userID are kept as text.
         */
        private String status,message,email,fullName,designation,Roll,empid,orgID,userID,mobile;


        public String getEmpid() {
            return empid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRoll() {
            return Roll;
        }

        public String getOrgID() {
            return orgID;
        }

        public String getUserID() {
            return userID;
        }

        /**
         * One of only two setters, so callers can change an entry's userID after it is built.
         */
        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public String getEmail() {
            return email;
        }


        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getDesignation() {
            return designation;
        }
    }
}
