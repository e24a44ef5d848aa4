/*
 * Stand-in for the app's PHP backend, which can't be had: the in-memory store of TaskServer.
 * Organisations and users come from a seed file (stubs/seed.json); tasks, reports, chat, notes,
 * notifications, tokens and uploaded files start empty and live only in memory.
 */
package com.valmetro.taskmanagmentapp.server;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    static class Org { String orgID, name; }

    static class User {
        String userID, orgID, username, password, imei, role, fullName, email, mobile, designation, empid, team;
    }

    static class Task {
        String task_id, orgID, createdby_id, allocated_to, title, task_detail, createdon, deadline_time,
                schedule_date = "0000-00-00", taskstatus = "Assigned", photo = "", filename = "", otp_flag = "NO",
                client_name = "", client_mobile = "", client_address = "", client_otp = "", feedback = "",
                alert_task = "", alert_type = "", timezone = "", remark = "", reassign = "NO", archivedon = "";
        boolean archived;
        List<String> previous_date = new ArrayList<>();
        /** Assignees who have not opened the task yet, and people with chat they have not read. */
        Set<String> unread = new HashSet<>(), chatUnread = new HashSet<>();
    }

    /** A schedule record or a completion report; its id is the taskschedule_id. */
    static class Report {
        String id, task_id, kind, userID, comment, scheduleddate, taskstatus, photo1 = "", file = "",
                otp_flag = "NO", otpstatus = "";
    }

    /** A chat message or a note. */
    static class Message { String id, task_id, userID, talk, chatdate, chattime; }

    static class Notice { String id, task_id, receiver, sender, type; boolean read; }

    static class Upload {
        final byte[] data;
        final String mime;
        Upload(byte[] data, String mime) { this.data = data; this.mime = mime; }
    }

    private static class Seed { List<Org> organisations; List<User> users; }

    private final File seedFile;
    final Map<String, Org> orgs = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String[]> tokens = new HashMap<>();
    final Map<String, Task> tasks = new LinkedHashMap<>();
    final List<Report> reports = new ArrayList<>();
    final List<Message> chats = new ArrayList<>(), notes = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    /** Pushes and text messages the real backend would send; the stand-in only records them. */
    final List<String> pushes = new ArrayList<>(), sms = new ArrayList<>();
    final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();

    Store(File seedFile) {
        this.seedFile = seedFile;
        reset();
    }

    /** Reloads the seed and drops everything else. */
    synchronized void reset() {
        Seed seed;
        try (Reader r = new InputStreamReader(new FileInputStream(seedFile), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read seed " + seedFile.getAbsolutePath(), e);
        }
        orgs.clear(); users.clear(); tokens.clear(); tasks.clear(); reports.clear(); chats.clear();
        notes.clear(); notices.clear(); pushes.clear(); sms.clear(); uploads.clear(); counters.clear();
        if (seed.organisations != null) {
            for (Org o : seed.organisations) orgs.put(o.orgID, o);
        }
        if (seed.users != null) {
            for (User u : seed.users) {
                blanksForNulls(u);
                if (u.userID.isEmpty()) u.userID = String.valueOf(users.size() + 1);
                users.put(u.userID, u);
            }
        }
    }

    /** Next id of a kind ("task", "report", ...), counting from 1. */
    String id(String kind) {
        int n = counters.merge(kind, 1, Integer::sum);
        return String.valueOf(n);
    }

    private static void blanksForNulls(User u) {
        try {
            for (Field f : User.class.getDeclaredFields()) {
                if (f.getType() == String.class && f.get(u) == null) f.set(u, "");
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
