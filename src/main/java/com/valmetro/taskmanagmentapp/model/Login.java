/*
 * A login reply. The top-level fields describe the signed-in user: role, organisation, ids and
 * contacts. users is an optional list of nested entries that repeat the same fields. Every member
 * is read-only through getters, so values arrive only by reflection, as a JSON converter fills
 * them.
 */
package com.valmetro.taskmanagmentapp.model;

import java.util.List;

public class Login {
    /**
     * The field names, including the capitalised Roll, are the keys a reflective converter
     * matches.
     */
    private String status, message, email, fullName, designation,Roll,empid,orgID,userID,mobile;
    private List<users> users;

    /**
     * Returns null when the reply has no users array.
     */
    public List<Login.users> getUsers() {
        return users;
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

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getEmail() {
        return email;
    }

    public String getEmpid() {
        return empid;
    }

    public String getFullName() {
        return fullName;
    }

    public String getDesignation() {
        return designation;
    }

    /**
     * The class name users matches the field name and is lowercase; getUsers refers to it as
     * Login.users.
     */
    public class users
    {
        /**
         * The same ten fields as the outer class, so each listed entry can be read the same way as
         * the top-level user.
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

        public String getDesignation() {
            return designation;
        }
    }
}
