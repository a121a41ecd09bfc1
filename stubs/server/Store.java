// Part of the backend stand-in (see StubServer): the server's state, in memory, seeded from
// stubs/server/seed.json (or the file named by the system property stub.seed).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** One person: a phone that logs in, with one or more jobs (each job is a user code). */
    public static class Person {
        public JsonObject json;
        public String mobile;
        public final Map<String, JsonObject> jobs = new LinkedHashMap<>();
    }

    /** A token the server issued, bound to a person and the job they act as. */
    public static class Session {
        public String token;
        public Person person;
        public String jobCode;
    }

    static class StoredFile {
        String code;
        String urlName;
        String contentType;
        Path path;
    }

    public final JsonObject seed;
    public final Map<String, Person> peopleByMobile = new LinkedHashMap<>();
    public final Map<String, Person> personByJob = new HashMap<>();
    public final Map<String, JsonObject> organizations = new LinkedHashMap<>();
    public final List<JsonObject> messages = new ArrayList<>();

    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> smsRequests = new HashMap<>();
    private final Map<String, String> imageCodes = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private Path fileDir;
    private int counter = 100000;

    private Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("people")) {
            Person p = new Person();
            p.json = e.getAsJsonObject();
            p.mobile = p.json.get("mobile").getAsString();
            for (JsonElement j : p.json.getAsJsonArray("jobs")) {
                JsonObject job = j.getAsJsonObject();
                p.jobs.put(job.get("code").getAsString(), job);
                personByJob.put(job.get("code").getAsString(), p);
            }
            peopleByMobile.put(p.mobile, p);
        }
        for (JsonElement e : seed.getAsJsonArray("organizations")) {
            JsonObject org = e.getAsJsonObject();
            organizations.put(org.get("code").getAsString(), org);
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            messages.add(e.getAsJsonObject());
        }
    }

    static Store load(String seedPath) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    public synchronized int nextNumber() {
        return ++counter;
    }

    // ---- people, jobs, organisations, dictionaries ----

    public JsonObject job(String code) {
        Person p = code == null ? null : personByJob.get(code);
        return p == null ? null : p.jobs.get(code);
    }

    public JsonObject org(String code) {
        return code == null ? null : organizations.get(code);
    }

    /** The organisation itself when it is a company (orgType "0"), else its nearest company ancestor. */
    public JsonObject companyOf(String orgCode) {
        JsonObject org = org(orgCode);
        while (org != null) {
            if ("0".equals(text(org, "orgType"))) {
                return org;
            }
            org = org(text(org, "parentCode"));
        }
        return null;
    }

    /** Name of a dictionary entry by its code (codes are unique across groups), or null. */
    public String dictName(String code) {
        JsonObject dicts = seed.getAsJsonObject("dictionaries");
        for (Map.Entry<String, JsonElement> group : dicts.entrySet()) {
            for (JsonElement e : group.getValue().getAsJsonArray()) {
                if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                    return text(e.getAsJsonObject(), "name");
                }
            }
        }
        return null;
    }

    public static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- sessions ----

    public Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    public Session openSession(Person person, String jobCode) {
        Session s = new Session();
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.person = person;
        s.jobCode = jobCode;
        sessions.put(s.token, s);
        return s;
    }

    // ---- security codes ----

    /** Counts one more SMS request for the phone and returns how many there have been. */
    public int countSmsRequest(String phone) {
        Integer n = smsRequests.get(phone);
        n = n == null ? 1 : n + 1;
        smsRequests.put(phone, n);
        return n;
    }

    public void setSmsCode(String phone, String code) {
        smsCodes.put(phone, code);
    }

    public String lastSms(String phone) {
        return smsCodes.get(phone);
    }

    public String takeSmsCode(String phone) {
        return smsCodes.remove(phone);
    }

    public void setImageCode(String phone, String code) {
        imageCodes.put(phone, code);
    }

    public String imageCode(String phone) {
        return imageCodes.get(phone);
    }

    // ---- files and feedback ----

    StoredFile saveFile(String fileName, String contentType, byte[] data) throws IOException {
        if (fileDir == null) {
            fileDir = Files.createTempDirectory("stub-files");
            fileDir.toFile().deleteOnExit();
        }
        StoredFile f = new StoredFile();
        f.code = "F" + nextNumber();
        String name = Paths.get(fileName).getFileName().toString();
        f.urlName = URLEncoder.encode(name, "UTF-8").replace("+", "%20");
        f.contentType = contentType != null ? contentType : URLConnection.guessContentTypeFromName(name);
        if (f.contentType == null) {
            f.contentType = "application/octet-stream";
        }
        f.path = fileDir.resolve(f.code + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_"));
        Files.write(f.path, data);
        f.path.toFile().deleteOnExit();
        files.put(f.code, f);
        return f;
    }

    StoredFile file(String code) {
        return files.get(code);
    }

    int recordFeedback(String text) {
        feedback.add(text);
        return feedback.size();
    }

    // ---- messages ----

    public List<JsonObject> messagesOf(String userCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages) {
            if (userCode != null && userCode.equals(text(m, "userCode"))) {
                out.add(m);
            }
        }
        return out;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }
}
