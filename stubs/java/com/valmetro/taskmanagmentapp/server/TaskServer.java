/*
 * Stand-in for the app's PHP backend, which can't be had: a small HTTP server answering the
 * endpoints of network_apicall/Apicall with the replies the app's models read, working on the
 * in-memory Store. It also serves uploaded files at /api_teamtask/<path> and the store page that
 * MainContainer's update check reads (/store). It listens on 127.0.0.1 only.
 *
 * Start: TaskServer [port (8080)] [seed file (stubs/seed.json)]; point the app at it with
 * -Dtaskserver.url=http://127.0.0.1:<port>/ and -Dstore.url=http://127.0.0.1:<port>/store.
 */
package com.valmetro.taskmanagmentapp.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class TaskServer extends NanoHTTPD {

    static final String NO_DATE = "0000-00-00";
    static final String NO_DEADLINE = "0000-00-00 00:00:00";
    private static final Pattern YMD = Pattern.compile("(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})");
    private static final Pattern DMY = Pattern.compile("(\\d{1,2})[-/](\\d{1,2})[-/](\\d{4})");
    private static final Pattern HMS = Pattern.compile("(\\d{1,2}):(\\d{2})(?::(\\d{2}))?");

    private final Store store;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final java.util.Random random = new java.util.Random();
    private volatile String storeVersion = System.getProperty("store.version", "1.0");

    public TaskServer(int port, File seed) {
        super("127.0.0.1", port);
        store = new Store(seed);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getListeningPort() + "/";
    }

    /** The version the store page shows as "Current Version". */
    public void setStoreVersion(String version) {
        storeVersion = version;
    }

    /** A client's feedback on a task, which reaches the backend from outside the app. */
    public void setFeedback(String taskId, String feedback) {
        synchronized (store) {
            store.tasks.get(taskId).feedback = feedback;
        }
    }

    /** Reloads the seed: tasks, reports, chat, notes, notifications and uploads are dropped. */
    public void reset() {
        store.reset();
    }

    /** Text messages the backend would have sent (the client OTPs), as "mobile: text". */
    public List<String> sentSms() {
        synchronized (store) {
            return new ArrayList<>(store.sms);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File seed = new File(args.length > 1 ? args[1] : "stubs/seed.json");
        TaskServer server = new TaskServer(port, seed);
        server.start(SOCKET_READ_TIMEOUT, false);
        System.out.println("Task server (stand-in for the app's backend) at " + server.baseUrl());
        System.out.println("Store page: " + server.baseUrl() + "store (version " + server.storeVersion + ")");
        System.out.println("Seed " + seed.getPath() + ", users (username / password / imei / role):");
        for (Store.User u : server.store.users.values()) {
            System.out.println("  " + u.username + " / " + u.password + " / " + u.imei + " / " + u.role
                    + "  (userID " + u.userID + ", orgID " + u.orgID + ", " + u.fullName + ")");
        }
        System.out.println("App settings: -Dtaskserver.url=" + server.baseUrl() + " -Dstore.url=" + server.baseUrl() + "store");
        Thread.currentThread().join();
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri().replaceFirst("^/+", "");
        try {
            if (session.getMethod() == Method.GET && path.equals("store")) {
                return newFixedLengthResponse(Response.Status.OK, "text/html; charset=UTF-8", storePage());
            }
            if (session.getMethod() == Method.GET && path.startsWith("api_teamtask/") && !path.endsWith(".php")) {
                Store.Upload upload;
                synchronized (store) {
                    upload = store.uploads.get(path.substring("api_teamtask/".length()));
                }
                if (upload == null) return json(Response.Status.NOT_FOUND, fail("No such file"));
                return newFixedLengthResponse(Response.Status.OK, upload.mime,
                        new java.io.ByteArrayInputStream(upload.data), upload.data.length);
            }
            Map<String, String> files = new HashMap<>();
            Map<String, String> parms = null;
            if (session.getMethod() == Method.POST
                    && session.getHeaders().getOrDefault("content-type", "").startsWith("multipart/form-data")) {
                parms = multipart(session, files);
            } else if (session.getMethod() == Method.POST || session.getMethod() == Method.PUT) {
                session.parseBody(files);
            }
            Req q = new Req(parms == null ? session.getParms() : parms, files);
            synchronized (store) {
                return handle(path, q);
            }
        } catch (Exception e) {
            return json(Response.Status.INTERNAL_ERROR, fail(e.toString()));
        }
    }

    /**
     * Reads a multipart body as NanoHTTPD does (parts with a Content-Type go to temporary files,
     * the rest are fields), except that a part with a file name is a file even without a
     * Content-Type, as the app's UploadRequestBody sends it; NanoHTTPD takes that for a field.
     */
    private static Map<String, String> multipart(IHTTPSession session, Map<String, String> files) throws IOException {
        Map<String, String> parms = new HashMap<>();
        String boundary = "--" + session.getHeaders().get("content-type").replaceFirst(".*boundary=\"?([^\";]+).*", "$1");
        byte[] body = new byte[Integer.parseInt(session.getHeaders().get("content-length"))];
        new java.io.DataInputStream(session.getInputStream()).readFully(body);
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(end < 0 ? "" : part.substring(0, end));
            if (!name.find()) continue;
            String head = part.substring(0, end);
            byte[] data = part.substring(end + 4, Math.max(end + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            boolean named = fileName.find();
            if (named || head.toLowerCase().contains("content-type:")) {
                // Unlike NanoHTTPD's own multipart parsing, whose temporary files are removed when
                // the request ends, these files are only marked for deletion and stay on disk
                // until the JVM exits.
                File tmp = File.createTempFile("part", null);
                tmp.deleteOnExit();
                Files.write(tmp.toPath(), data);
                files.put(name.group(1), tmp.getPath());
                if (named) parms.put(name.group(1), fileName.group(1));
            } else {
                parms.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
        }
        return parms;
    }

    private String storePage() {
        String v = storeVersion.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<!DOCTYPE html><html><head><title>Task Management</title></head><body>"
                + "<h1>Task Management</h1><div class=\"additional-info\">"
                + "<div class=\"label\">Current Version</div><span class=\"value\">" + v + "</span>"
                + "</div></body></html>";
    }

    private Response handle(String path, Req q) throws IOException {
        switch (path) {
            // Users and account
            case "api_mobiattendance/api_login_without_imei.php":
                return login(findUser(u -> !u.username.isEmpty() && u.username.equals(q.get("username"))
                        && u.password.equals(q.get("password"))), "Invalid username or password");
            case "api_mobiattendance/testimei.php":
                return login(findUser(u -> !u.imei.isEmpty() && u.imei.equals(q.get("imei"))),
                        "This device is not registered");
            case "api_mobiattendance/api_email_imei_login.php":
                return login(findUser(u -> !u.imei.isEmpty() && u.email.equalsIgnoreCase(q.get("email"))
                        && u.imei.equals(q.get("imei"))), "Invalid email or device");
            case "api_mobiattendance/api_get_employee_info.php":
                return login(findUser(u -> u.userID.equals(q.get("userID")) && u.orgID.equals(q.get("orgID"))),
                        "User not found");
            case "api_mobiattendance/api_get_employeelist1.php":
                return employees(u -> u.orgID.equals(q.get("orgID")));
            case "api_mobiattendance/api_get_team.php": {
                Store.User me = store.users.get(q.get("userID"));
                return employees(u -> me != null && me.orgID.equals(q.get("orgID")) && u.orgID.equals(me.orgID)
                        && !u.userID.equals(me.userID) && u.team.equalsIgnoreCase(me.team));
            }
            case "api_mobiattendance/api_check_subscription.php":
                // The account expiry check stays in force: every organisation is expired.
                return ok(obj("status", "success", "message",
                        "Validity period of your account has been expired", "sub_status", "sub_status"));
            case "api_teamtask/api_inserttoken_user.php": {
                if (!store.users.containsKey(q.get("userID"))) return ok(fail("Unknown user"));
                store.tokens.put(q.get("userID"), new String[]{q.get("token"), q.get("timezone")});
                return ok(success("Token saved"));
            }

            // Tasks
            case "api_teamtask/api_task_test.php":
                return q.has("title") || q.has("createdby_id") ? assignTask(q) : assignToOther(q);
            case "api_teamtask/api_get_mytask.php": {
                List<Store.Task> l = tasks(t -> !t.archived && inOrg(t, q) && assigned(t, q.get("userID")));
                l.sort(order(q.get("type")));
                return list(l.stream().map(this::dataItem).collect(Collectors.toList()));
            }
            case "api_teamtask/api_missedtarget.php": {
                String now = now();
                List<Store.Task> l = tasks(t -> !t.archived && inOrg(t, q) && t.createdby_id.equals(q.get("createdby_id"))
                        && !t.deadline_time.startsWith(NO_DATE) && t.deadline_time.compareTo(now) < 0
                        && !t.taskstatus.equalsIgnoreCase("Completed"));
                l.sort(Comparator.comparing(t -> t.deadline_time));
                return list(l.stream().map(this::dataItem).collect(Collectors.toList()));
            }
            case "api_teamtask/api_gettasklist.php":
                return mtaskList(tasks(t -> !t.archived && inOrg(t, q) && assigned(t, q.get("userID"))));
            case "api_teamtask/api_taskdetail.php": {
                Store.Task t = store.tasks.get(q.get("task_id"));
                if (t == null || !inOrg(t, q)) return json(Response.Status.NOT_FOUND, fail("Task not found"));
                Map<String, Object> item = mtaskItem(t);
                item.put("status", "success");
                return ok(item);
            }
            case "api_teamtask/api_get_team.php": {
                Store.Task t = store.tasks.get(q.get("task_id"));
                List<Object> team = new ArrayList<>();
                if (t != null) {
                    for (String id : ids(t.allocated_to)) {
                        Store.Report last = null;
                        for (Store.Report r : store.reports) {
                            if (r.task_id.equals(t.task_id) && r.userID.equals(id)) last = r;
                        }
                        team.add(obj("userID", id, "fullName", name(id), "status", last == null ? "Pending" : last.taskstatus));
                    }
                }
                return list(team);
            }
            case "api_teamtask/title_search.php": {
                String uid = q.get("allocated_to");
                Set<String> titles = new LinkedHashSet<>();
                for (Store.Task t : store.tasks.values()) {
                    if (!t.archived && (uid.isEmpty() || assigned(t, uid))) titles.add(t.title);
                }
                return list(titles.stream().map(s -> obj("title", s)).collect(Collectors.toList()));
            }
            case "api_teamtask/api_change_deadline_time.php": {
                Store.Task t = store.tasks.get(q.get("task_id"));
                if (t == null) return ok(fail("Task not found"));
                // Every target date the task has had, the current one last: the app's rows show this
                // list in place of the target date once it is changed.
                if (t.previous_date.isEmpty()) t.previous_date.add(t.deadline_time);
                t.deadline_time = deadline(q.get("deadline_time"));
                t.previous_date.add(t.deadline_time);
                return ok(success("Target Date Changed Successfully"));
            }
            case "api_teamtask/api_archivetask.php": {
                Store.Task t = store.tasks.get(q.get("task_id"));
                if (t == null) return ok(fail("Task not found"));
                t.archived = true;
                t.archivedon = now();
                return ok(success("Task Archived Successfully"));
            }
            case "api_teamtask/api_taskdelete.php": {
                String id = q.get("task_id");
                if (store.tasks.remove(id) == null) return ok(fail("Task not found"));
                store.reports.removeIf(r -> r.task_id.equals(id));
                store.chats.removeIf(m -> m.task_id.equals(id));
                store.notes.removeIf(m -> m.task_id.equals(id));
                store.notices.removeIf(n -> n.task_id.equals(id));
                return ok(success("Task Deleted Successfully"));
            }
            case "api_teamtask/api_archiveslist.php": {
                String date = normDate(q.get("date"));
                return mtaskList(tasks(t -> t.archived && inOrg(t, q) && assigned(t, q.get("userID"))
                        && (date == null || t.archivedon.startsWith(date))));
            }
            case "api_teamtask/api_insert_taskimage.php":
            case "api_teamtask/api_insert_taskdoc.php": {
                Store.Task t = store.tasks.get(q.get("task_id"));
                if (t == null) return ok(fail("Task not found"));
                String p = saveUpload(q);
                if (p == null) return ok(fail("No file"));
                if (path.endsWith("taskimage.php")) t.photo = p; else t.filename = p;
                return ok(obj("status", "success", "message", "File Uploaded Successfully", "path", p));
            }

            // Schedules and reports
            case "api_teamtask/api_setshedule.php": {
                Store.Task t = store.tasks.get(q.get("task_id"));
                if (t == null || !store.users.containsKey(q.get("userID"))) return ok(fail("Task not found"));
                String date = normDate(q.first("scheduleddate", "schedule_date", "scheduled_date", "date"));
                if (date == null) return ok(fail("Select a schedule date"));
                Store.Report r = report(t, q.get("userID"), "schedule", q.get("comment"), date,
                        q.get("status").isEmpty() ? "Scheduled" : q.get("status"));
                t.schedule_date = date;
                return ok(obj("status", "success", "message", "Task Scheduled Successfully", "taskschedule_id", r.id));
            }
            case "api_teamtask/api_checkscedule.php": {
                String date = normDate(q.get("date"));
                return mtaskList(tasks(t -> !t.archived && inOrg(t, q) && assigned(t, q.get("userID"))
                        && t.schedule_date.equals(date)));
            }
            case "api_teamtask/api_sendalarm.php": {
                String date = normDate(q.get("date")) == null ? now().substring(0, 10) : normDate(q.get("date"));
                return mtaskList(tasks(t -> !t.archived && inOrg(t, q) && assigned(t, q.get("userID"))
                        && !t.taskstatus.equalsIgnoreCase("Completed")
                        && (t.schedule_date.equals(NO_DATE) || t.schedule_date.compareTo(date) < 0)));
            }
            case "api_teamtask/api_test_send_completion_report.php": {
                Store.Task t = store.tasks.get(q.get("task_id"));
                if (t == null || !store.users.containsKey(q.get("userID"))) return ok(fail("Task not found"));
                boolean otp = q.get("otp_flag").equalsIgnoreCase("YES");
                if (otp && (t.client_otp.isEmpty() || !t.client_otp.equals(q.get("otp")))) return ok(fail("Invalid OTP"));
                String status = q.get("status").equalsIgnoreCase("Completed") ? "Completed" : "Pending";
                Store.Report r = report(t, q.get("userID"), "completion", q.get("comment"), now().substring(0, 10), status);
                r.otp_flag = otp ? "YES" : "NO";
                r.otpstatus = otp ? "Verified" : t.otp_flag.equals("YES") ? "Not Verified" : "Not Required";
                t.taskstatus = status;
                t.remark = r.comment;
                return ok(obj("status", "success", "message", "Report Sent Successfully", "taskschedule_id", r.id));
            }
            case "api_teamtask/api_send_report.php": {
                Store.Task t = store.tasks.get(q.get("task_id"));
                if (t == null) return ok(fail("Task not found"));
                notice(t, t.createdby_id, q.get("userID"), "sendreport");
                return ok(success("Report Sent To Assignor"));
            }
            case "api_teamtask/api_taskcompleteimage.php":
            case "api_teamtask/api_taskcompletedocs.php":
            case "api_teamtask/api_insert_typeimage.php":
            case "api_teamtask/api_insert_typedoc.php": {
                Store.Report target = null;
                for (Store.Report r : store.reports) {
                    if (path.contains("taskcomplete") ? r.kind.equals("completion") && r.task_id.equals(q.get("task_id"))
                            : r.id.equals(q.get("taskschedule_id"))) target = r;
                }
                if (target == null) return ok(fail("Report not found"));
                String p = saveUpload(q);
                if (p == null) return ok(fail("No file"));
                if (path.endsWith("image.php")) target.photo1 = p; else target.file = p;
                return ok(obj("status", "success", "message", "File Uploaded Successfully", "path", p));
            }
            case "api_teamtask/api_historyscheuled_report.php":
            case "api_teamtask/api_completionreporthistory.php": {
                String kind = path.contains("completion") ? "completion" : "schedule";
                Store.Task t = store.tasks.get(q.get("task_id"));
                List<Object> items = new ArrayList<>();
                Store.Report last = null;
                for (Store.Report r : store.reports) {
                    if (t == null || !r.task_id.equals(t.task_id) || !r.kind.equals(kind)) continue;
                    items.add(obj("comment", r.comment, "photo1", r.photo1, "fullName", name(r.userID),
                            "scheduleddate", r.scheduleddate, "taskstatus", r.taskstatus));
                    last = r;
                }
                Map<String, Object> reply = items.isEmpty() ? fail("No Record Found") : success("");
                reply.put("otp_flag", t == null ? "NO" : t.otp_flag);
                reply.put("otpstatus", last == null ? "" : last.otpstatus);
                reply.put("data", items);
                return ok(reply);
            }

            // Notifications, reminders, counts
            case "api_teamtask/send_reminder.php": {
                Store.Task t = store.tasks.get(q.get("task_id"));
                if (t == null) return ok(fail("Task not found"));
                for (String id : ids(q.get("userID"))) push(id, t.task_id, "Assignor is Reminding You To Complete this Task");
                return ok(success("Reminder Sent Successfully"));
            }
            case "api_teamtask/ask_report.php": {
                Store.Task t = store.tasks.get(q.get("task_id"));
                if (t == null) return ok(fail("Task not found"));
                for (String id : ids(q.get("userID"))) notice(t, id, t.createdby_id, "askreport");
                return ok(success("Request For Report Sent Successfully"));
            }
            case "api_teamtask/testnotification1.php": {
                Store.Task t = store.tasks.get(q.get("task_id"));
                if (t == null) return ok(fail("Task not found"));
                for (String id : ids(q.get("userID"))) push(id, t.task_id, "New Task Assigned: " + t.title);
                return ok(success("Notification Sent"));
            }
            case "api_teamtask/api_getcount_newtask.php":
                return count(tasks(t -> !t.archived && t.unread.contains(q.get("userID"))).size());
            case "api_teamtask/api_unread_task.php":
                return mtaskList(tasks(t -> !t.archived && t.unread.contains(q.get("userID"))));
            case "api_teamtask/api_updatereadflag.php": {
                Store.Task t = store.tasks.get(q.get("task_id"));
                if (t == null) return ok(fail("Task not found"));
                t.unread.clear();
                return ok(success("Updated"));
            }
            case "api_teamtask/api_notification_count.php":
                return count(unreadNotices(q.get("userID")).size());
            case "api_teamtask/api_get_unreadnotification.php": {
                List<Object> items = new ArrayList<>();
                for (Store.Notice n : unreadNotices(q.get("userID"))) {
                    Map<String, Object> item = mtaskItem(store.tasks.get(n.task_id));
                    item.put("id", n.id);
                    item.put("type", n.type);
                    items.add(item);
                }
                return list(items);
            }
            case "api_teamtask/api_notification_readflag.php": {
                for (Store.Notice n : store.notices) {
                    if (n.id.equals(q.get("id")) && n.receiver.equals(q.get("receiver_id"))) n.read = true;
                }
                return ok(success("Updated"));
            }
            case "api_teamtask/api_getcount_newchat.php":
                return count(tasks(t -> t.chatUnread.contains(q.get("userID"))).size());
            case "api_teamtask/api_unread_chat.php":
                return mtaskList(tasks(t -> t.chatUnread.contains(q.get("userID"))));
            case "api_teamtask/api_chatflagupdate.php": {
                Store.Task t = store.tasks.get(q.get("task_id"));
                if (t == null) return ok(fail("Task not found"));
                t.chatUnread.remove(q.get("receiver_id"));
                return ok(success("Updated"));
            }

            // Chat and notes
            case "api_teamtask/get_chat.php":
                return messages(m -> m.task_id.equals(q.get("task_id")), store.chats);
            case "api_teamtask/chat.php": {
                Store.Task t = store.tasks.get(q.get("task_id"));
                if (t == null || !store.users.containsKey(q.get("userID"))) return ok(fail("Task not found"));
                store.chats.add(message(t, q));
                t.chatUnread.add(t.createdby_id);
                t.chatUnread.addAll(ids(t.allocated_to));
                t.chatUnread.remove(q.get("userID"));
                return ok(success("Message Sent"));
            }
            case "api_teamtask/api_getmynotepad.php":
                return messages(m -> m.task_id.equals(q.get("task_id")) && m.userID.equals(q.get("userID")), store.notes);
            case "api_teamtask/api_notepad.php": {
                Store.Task t = store.tasks.get(q.get("task_id"));
                if (t == null || !store.users.containsKey(q.get("userID"))) return ok(fail("Task not found"));
                store.notes.add(message(t, q));
                return ok(success("Note Saved"));
            }
            case "api_teamtask/api_update_notepad.php": {
                for (Store.Message m : store.notes) {
                    if (m.id.equals(q.get("id"))) {
                        m.talk = q.get("talk");
                        return ok(success("Note Updated"));
                    }
                }
                return ok(fail("Note not found"));
            }
            default:
                break;
        }
        return json(Response.Status.NOT_FOUND, fail("No such endpoint: " + path));
    }

    // ---- endpoint work ----

    private Response assignTask(Req q) {
        Store.User creator = store.users.get(q.get("createdby_id"));
        if (creator == null) return ok(obj("status", "fail", "message", "Unknown assignor", "task_id", ""));
        String orgID = q.get("orgID").isEmpty() ? creator.orgID : q.get("orgID");
        List<String> assignees = ids(q.get("allocated_to"));
        for (String id : assignees) {
            Store.User u = store.users.get(id);
            if (u == null || !u.orgID.equals(orgID)) assignees = new ArrayList<>();
        }
        if (assignees.isEmpty()) return ok(obj("status", "fail", "message", "Select Staff", "task_id", ""));
        Store.Task t = new Store.Task();
        t.task_id = store.id("task");
        t.orgID = orgID;
        t.createdby_id = creator.userID;
        t.allocated_to = String.join(",", assignees);
        t.title = q.get("title").isEmpty() ? "No Title" : q.get("title");
        t.task_detail = q.get("task_detail");
        t.createdon = now();
        t.deadline_time = deadline(q.get("deadline_time"));
        t.timezone = q.get("timezone");
        t.alert_task = q.get("alert_task");
        t.alert_type = q.get("alert_type");
        t.client_name = q.get("client_name");
        t.client_address = q.get("client_address");
        t.client_mobile = q.get("client_mobile");
        if (q.get("otp_flag").equalsIgnoreCase("YES")) {
            t.otp_flag = "YES";
            t.client_otp = String.format("%04d", random.nextInt(10000));
            String text = t.client_mobile + ": Your OTP for task " + t.task_id + " (" + t.title + ") is " + t.client_otp;
            store.sms.add(text);
            System.out.println("SMS " + text);
        }
        t.unread.addAll(assignees);
        store.tasks.put(t.task_id, t);
        return ok(obj("status", "success", "message", "Task Assigned Successfully", "task_id", t.task_id));
    }

    private Response assignToOther(Req q) {
        Store.Task t = store.tasks.get(q.get("task_id"));
        if (t == null) return ok(fail("Task not found"));
        List<String> assignees = ids(q.get("userID"));
        for (String id : assignees) {
            Store.User u = store.users.get(id);
            if (u == null || !u.orgID.equals(t.orgID)) return ok(fail("Select Staff"));
        }
        if (assignees.isEmpty()) return ok(fail("Select Staff"));
        t.allocated_to = String.join(",", assignees);
        t.reassign = "YES";
        t.unread = new HashSet<>(assignees);
        return ok(success("Task Assigned Successfully"));
    }

    private Response login(Store.User u, String failMessage) {
        if (u == null) {
            Map<String, Object> reply = fail(failMessage);
            reply.put("users", new ArrayList<>());
            return ok(reply);
        }
        Map<String, Object> reply = success("Login Successfully");
        reply.putAll(userFields(u));
        Map<String, Object> first = success("Login Successfully");
        first.putAll(userFields(u));
        reply.put("users", Arrays.asList(first));
        return ok(reply);
    }

    private Response employees(Predicate<Store.User> which) {
        List<Object> users = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (which.test(u)) users.add(userFields(u));
        }
        Map<String, Object> reply = users.isEmpty() ? fail("No Record Found") : success("");
        reply.put("users", users);
        return ok(reply);
    }

    private Map<String, Object> userFields(Store.User u) {
        return obj("email", u.email, "fullName", u.fullName, "designation", u.designation, "Roll", u.role,
                "empid", u.empid, "orgID", u.orgID, "userID", u.userID, "mobile", u.mobile);
    }

    private Store.Report report(Store.Task t, String userID, String kind, String comment, String date, String status) {
        Store.Report r = new Store.Report();
        r.id = store.id("report");
        r.task_id = t.task_id;
        r.kind = kind;
        r.userID = userID;
        r.comment = comment;
        r.scheduleddate = date;
        r.taskstatus = status;
        store.reports.add(r);
        return r;
    }

    private void notice(Store.Task t, String receiver, String sender, String type) {
        Store.Notice n = new Store.Notice();
        n.id = store.id("notice");
        n.task_id = t.task_id;
        n.receiver = receiver;
        n.sender = sender;
        n.type = type;
        store.notices.add(n);
        push(receiver, t.task_id, type);
    }

    private void push(String userID, String taskId, String text) {
        String[] token = store.tokens.get(userID);
        store.pushes.add("to " + userID + " (token " + (token == null ? "none" : token[0]) + ") task " + taskId + ": " + text);
    }

    private List<Store.Notice> unreadNotices(String userID) {
        List<Store.Notice> l = new ArrayList<>();
        for (Store.Notice n : store.notices) {
            if (!n.read && n.receiver.equals(userID) && store.tasks.containsKey(n.task_id)) l.add(n);
        }
        return l;
    }

    private Store.Message message(Store.Task t, Req q) {
        Store.Message m = new Store.Message();
        Date now = new Date();
        m.id = store.id("message");
        m.task_id = t.task_id;
        m.userID = q.get("userID");
        m.talk = q.get("talk");
        m.chatdate = new SimpleDateFormat("dd-MM-yyyy").format(now);
        m.chattime = new SimpleDateFormat("hh:mm a").format(now);
        return m;
    }

    private Response messages(Predicate<Store.Message> which, List<Store.Message> from) {
        List<Object> items = new ArrayList<>();
        for (Store.Message m : from) {
            if (which.test(m)) {
                items.add(obj("id", m.id, "task_id", m.task_id, "userID", m.userID, "talk", m.talk,
                        "sender", name(m.userID), "chattime", m.chattime, "chatdate", m.chatdate));
            }
        }
        return list(items);
    }

    private String saveUpload(Req q) throws IOException {
        String tmp = q.files.get("file");
        if (tmp == null) return null;
        String original = q.parms.get("file") == null ? "upload" : new File(q.parms.get("file")).getName();
        String name = original.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "uploads/" + store.id("upload") + "_" + name;
        String mime = URLConnection.guessContentTypeFromName(name);
        store.uploads.put(path, new Store.Upload(Files.readAllBytes(Paths.get(tmp)),
                mime == null ? "application/octet-stream" : mime));
        return path;
    }

    // ---- task views ----

    /** An item of a Mytask list (model Data): assigned_by is the assignor's name. */
    private Map<String, Object> dataItem(Store.Task t) {
        return obj("task_id", t.task_id, "title", t.title, "task_detail", t.task_detail,
                "createdby_id", t.createdby_id, "assigned_by", name(t.createdby_id),
                "allocated_to", t.allocated_to, "allocated_to_name", names(t.allocated_to),
                "createdon", t.createdon, "deadline_time", t.deadline_time, "previous_date", t.previous_date,
                "schedule_date", t.schedule_date, "taskstatus", t.taskstatus, "photo", t.photo, "filename", t.filename,
                "otp_flag", t.otp_flag, "client_name", t.client_name, "client_mobile", t.client_mobile,
                "client_address", t.client_address, "feedback", t.feedback, "alert_task", t.alert_task,
                "alert_time", "", "alert_type", t.alert_type, "reassign", t.reassign, "remark", t.remark,
                "timezone", t.timezone);
    }

    /** An item of an Mtask list: assigned_by is the assignor's id, assigned_byname the name. */
    private Map<String, Object> mtaskItem(Store.Task t) {
        String sched = t.schedule_date.equals(NO_DATE) ? "00-00-0000"
                : t.schedule_date.substring(8, 10) + "-" + t.schedule_date.substring(5, 7) + "-" + t.schedule_date.substring(0, 4);
        return obj("task_id", t.task_id, "title", t.title, "task_detail", t.task_detail,
                "createdby_id", t.createdby_id, "assigned_by", t.createdby_id, "assigned_byname", name(t.createdby_id),
                "allocated_to", t.allocated_to, "assigned_to_name", names(t.allocated_to),
                "createdon", t.createdon, "deadline_time", t.deadline_time, "scheduleddate", sched,
                "taskstatus", t.taskstatus, "photo", t.photo, "filename", t.filename, "otp_flag", t.otp_flag,
                "client_name", t.client_name, "client_mobile", t.client_mobile, "client_address", t.client_address,
                "feedback", t.feedback, "type", "", "status", "", "id", "");
    }

    private Response mtaskList(List<Store.Task> tasks) {
        return list(tasks.stream().map(this::mtaskItem).collect(Collectors.toList()));
    }

    private Comparator<Store.Task> order(String type) {
        Comparator<Store.Task> newest = Comparator.comparing((Store.Task t) -> t.createdon)
                .thenComparing(t -> Integer.parseInt(t.task_id)).reversed();
        if ("Scheduled date of Tasks".equalsIgnoreCase(type)) {
            return Comparator.comparing((Store.Task t) -> t.schedule_date.equals(NO_DATE) ? "9999" : t.schedule_date)
                    .thenComparing(newest);
        }
        if ("Target date of Tasks".equalsIgnoreCase(type)) {
            return Comparator.comparing((Store.Task t) -> t.deadline_time.startsWith(NO_DATE) ? "9999" : t.deadline_time)
                    .thenComparing(newest);
        }
        return newest;
    }

    private List<Store.Task> tasks(Predicate<Store.Task> which) {
        return store.tasks.values().stream().filter(which).collect(Collectors.toList());
    }

    private static boolean inOrg(Store.Task t, Req q) {
        return q.get("orgID").isEmpty() || t.orgID.equals(q.get("orgID"));
    }

    private static boolean assigned(Store.Task t, String userID) {
        return ids(t.allocated_to).contains(userID);
    }

    private Store.User findUser(Predicate<Store.User> which) {
        return store.users.values().stream().filter(which).findFirst().orElse(null);
    }

    private String name(String userID) {
        Store.User u = store.users.get(userID);
        return u == null ? "" : u.fullName;
    }

    private String names(String csv) {
        return ids(csv).stream().map(this::name).collect(Collectors.joining(", "));
    }

    private static List<String> ids(String csv) {
        List<String> l = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty() && !l.contains(s.trim())) l.add(s.trim());
        }
        return l;
    }

    // ---- dates ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** yyyy-MM-dd from yyyy-MM-dd, dd-MM-yyyy or dd/MM/yyyy; null when there is no date. */
    static String normDate(String s) {
        Matcher m = YMD.matcher(s);
        if (m.find()) return String.format("%s-%02d-%02d", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        m = DMY.matcher(s);
        if (m.find()) return String.format("%s-%02d-%02d", m.group(3), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1)));
        return null;
    }

    /** The first date and first time found; 00:00:00 without a time, the zero deadline without a date. */
    static String deadline(String s) {
        String date = normDate(s);
        if (date == null) return NO_DEADLINE;
        Matcher m = HMS.matcher(s);
        String time = m.find() ? String.format("%02d:%s:%s", Integer.parseInt(m.group(1)), m.group(2),
                m.group(3) == null ? "00" : m.group(3)) : "00:00:00";
        return date + " " + time;
    }

    // ---- replies ----

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static Map<String, Object> success(String message) {
        return obj("status", "success", "message", message);
    }

    private static Map<String, Object> fail(String message) {
        return obj("status", "fail", "message", message);
    }

    private Response list(List<?> data) {
        Map<String, Object> reply = data.isEmpty() ? fail("No Record Found") : success("");
        reply.put("data", data);
        return ok(reply);
    }

    private Response count(int n) {
        return ok(obj("status", "success", "message", "", "count", n));
    }

    private Response ok(Object body) {
        return json(Response.Status.OK, body);
    }

    private Response json(Response.Status status, Object body) {
        return newFixedLengthResponse(status, "application/json; charset=UTF-8", gson.toJson(body));
    }

    /**
     * The request's fields. Multipart text parts that carry their own Content-Type (Retrofit's
     * RequestBody and String parts) arrive from NanoHTTPD as files, so they are read back here, and
     * a JSON-quoted String part is unquoted.
     */
    private static final class Req {
        final Map<String, String> parms, files;

        Req(Map<String, String> parms, Map<String, String> files) {
            this.parms = parms;
            this.files = files;
        }

        boolean has(String name) {
            return !get(name).isEmpty() || parms.containsKey(name);
        }

        String get(String name) {
            String v = parms.get(name);
            if (v == null && files.containsKey(name) && !name.equals("file")) {
                try {
                    v = new String(Files.readAllBytes(Paths.get(files.get(name))), StandardCharsets.UTF_8).trim();
                } catch (IOException e) {
                    v = null;
                }
                if (v != null && v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
            }
            return v == null ? "" : v.trim();
        }

        String first(String... names) {
            for (String n : names) {
                if (!get(n).isEmpty()) return get(n);
            }
            return "";
        }
    }
}
