// Replacement for the app's PHP API server, which can't be had: the member calls (login, register,
// password, profile and picture updates, families, search, sync) on the members of the store.
// OTPs and re-sent passwords go to a log line standing in for the SMS gateway.
package stubserver;

import static stubserver.StubServer.err;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.save;
import static stubserver.StubServer.store;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class Members {

    static final String[] INT_KEYS = {"uid", "status", "is_main", "gender", "marital_status", "dev_type"};
    static final String[] STR_KEYS = {"reg_no", "fname", "mname", "lname", "dob", "blood_group", "maternal_place",
        "qualification", "profession", "mobile1", "mobile2", "mobile3", "email", "website", "social_connection", "zone",
        "office_name", "office_address", "office_city", "office_landmark", "office_phone", "res_name", "res_address",
        "res_city", "res_landmark", "res_phone", "res_district", "res_country", "native_name", "native_address",
        "native_phone", "native_city", "relationship", "parent_reg_no", "sub_uid", "dev_token", "representative",
        "account_type", "study_gurukul", "study_year"};
    /** Fields user_update may change. */
    static final String[] UPDATE_KEYS = {"fname", "mname", "lname", "email", "website", "gender", "dob",
        "marital_status", "blood_group", "qualification", "social_connection", "zone", "profession", "office_name",
        "office_address", "office_landmark", "office_city", "office_phone", "res_name", "res_address", "res_landmark",
        "res_phone", "res_city", "res_district", "res_country", "native_name", "native_address", "native_phone",
        "native_city", "maternal_place", "mobile1", "mobile2", "mobile3"};
    /** Fields member_add / member_update set on a family member. */
    static final String[] FAMILY_KEYS = {"fname", "mname", "lname", "email", "website", "gender", "dob",
        "marital_status", "blood_group", "qualification", "social_connection", "zone", "profession", "relationship",
        "office_name", "office_address", "office_landmark", "office_city", "office_phone", "maternal_place",
        "mobile1", "mobile2"};
    static final String[] MARITAL = {"Single/Unmarried", "Engaged", "Married", "Divorced", "Widow", "Widower"};
    static final String[][] ORDERS = {{"Reg. No.", "reg_no"}, {"Surname wise", "lname"}, {"Name wise", "fname"},
        {"Office Landmark wise", "office_landmark"}, {"Residence Landmark wise", "res_landmark"},
        {"Native Place wise", "native_city"}};
    static final SecureRandom RANDOM = new SecureRandom();

    /** Gives a stored member every key with its default (gender 1, other ints 0, strings ""). */
    static void normalise(JsonObject m) {
        for (String k : INT_KEYS) if (!m.has(k)) m.addProperty(k, k.equals("gender") ? 1 : 0);
        for (String k : STR_KEYS) if (!m.has(k)) m.addProperty(k, "");
        if (!m.has("password")) m.addProperty("password", "");
        if (!m.has("profile_pic")) m.addProperty("profile_pic", "");
    }

    /** The member object as the app's UserProfile reads it; the password only in the member's own record. */
    static JsonObject out(JsonObject m, StubServer.Req r, boolean own) {
        JsonObject o = new JsonObject();
        for (String k : INT_KEYS) o.addProperty(k, m.get(k).getAsInt());
        for (String k : STR_KEYS) o.addProperty(k, str(m, k));
        if (own) o.addProperty("password", str(m, "password"));
        String pic = str(m, "profile_pic");
        o.addProperty("profile_pic", r.url(pic.isEmpty() ? "img/avatar.png" : pic));
        o.addProperty("members", "");
        return o;
    }

    static List<JsonObject> all() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.getAsJsonArray("members")) list.add(e.getAsJsonObject());
        return list;
    }

    static JsonObject byUid(int uid) {
        for (JsonObject m : all()) if (m.get("uid").getAsInt() == uid) return m;
        return null;
    }

    static JsonObject byRegNo(String regNo) {
        for (JsonObject m : all()) if (!regNo.isEmpty() && str(m, "reg_no").equalsIgnoreCase(regNo)) return m;
        return null;
    }

    static List<JsonObject> familyOf(JsonObject parent) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : all()) {
            if (m.get("is_main").getAsInt() == 0 && str(m, "parent_reg_no").equals(str(parent, "reg_no"))) list.add(m);
        }
        return list;
    }

    static JsonArray outAll(List<JsonObject> members, StubServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject m : members) a.add(out(m, r, false));
        return a;
    }

    /** A new member with the next uid and reg_no, added to the store. */
    static JsonObject create() {
        int uid = 0, reg = 1000;
        for (JsonObject m : all()) {
            uid = Math.max(uid, m.get("uid").getAsInt());
            try { reg = Math.max(reg, Integer.parseInt(str(m, "reg_no"))); } catch (NumberFormatException ignored) { }
        }
        JsonObject m = new JsonObject();
        m.addProperty("uid", uid + 1);
        m.addProperty("reg_no", String.valueOf(reg + 1));
        normalise(m);
        store.getAsJsonArray("members").add(m);
        return m;
    }

    /** Copies the given params onto the member: ints parsed, blood_group decoded once more, "--Select--" as "". */
    static void set(JsonObject m, StubServer.Req r, String[] keys) {
        for (String k : keys) {
            if (!r.has(k)) continue;
            String v = r.p(k);
            if (k.equals("gender")) {
                m.addProperty(k, r.i(k, 1));
            } else if (k.equals("marital_status")) {
                m.addProperty(k, Math.max(0, marital(v)));
            } else {
                if (k.equals("blood_group")) v = URLDecoder.decode(v, StandardCharsets.UTF_8).trim();
                m.addProperty(k, v.equals("--Select--") ? "" : v);
            }
        }
    }

    /** Marital status code from a code or a label; -1 for none ("Marital Status", "All", unknown). */
    static int marital(String v) {
        try { return Integer.parseInt(v); } catch (NumberFormatException ignored) { }
        for (int i = 0; i < MARITAL.length; i++) {
            if (MARITAL[i].equalsIgnoreCase(v) || (i == 0 && (v.equalsIgnoreCase("Single") || v.equalsIgnoreCase("Unmarried")))) return i;
        }
        return -1;
    }

    /** The SMS gateway's stand-in: a log line, also appended to sms.log in the data folder (the phone's inbox). */
    static void sms(String phone, String text) {
        String line = "SMS to " + phone + ": " + text;
        System.out.println(line);
        try {
            Files.writeString(StubServer.dataDir.resolve("sms.log"), line + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static String savePicture(int uid, String base64) throws IOException {
        byte[] bytes = Base64.getMimeDecoder().decode(base64);
        if (bytes.length == 0) throw new IllegalArgumentException("empty picture");
        String name = "member-" + uid + "-" + System.currentTimeMillis() + ".jpg";
        Files.write(StubServer.dataDir.resolve("uploads").resolve(name), bytes);
        return "uploads/" + name;
    }

    // ---- endpoints ----

    /** member_login: uid = reg_no (or numeric uid) + password; a first login with the OTP approves the member. */
    static JsonObject login(StubServer.Req r) throws IOException {
        String id = r.p("uid");
        JsonObject m = byRegNo(id);
        if (m == null && id.matches("\\d+")) m = byUid(Integer.parseInt(id));
        if (m == null || str(m, "password").isEmpty() || !str(m, "password").equals(r.params.getOrDefault("password", List.of("")).get(0))) {
            return err("Invalid Member ID or password.");
        }
        if (m.has("otp_pending")) {
            m.remove("otp_pending");
            m.addProperty("status", 1);
        }
        if (r.has("dev_token")) m.addProperty("dev_token", r.p("dev_token"));
        if (r.has("dev_type")) m.addProperty("dev_type", r.i("dev_type", 0));
        save();
        JsonObject o = out(m, r, true);
        o.add("members", outAll(familyOf(m), r));
        return ok(o);
    }

    /** member_register: a new main member whose password is an OTP sent by "SMS"; approved at its first login. */
    static JsonObject register(StubServer.Req r) throws IOException {
        String mobile = r.p("mobile1");
        if (r.p("fname").isEmpty() || r.p("lname").isEmpty()) return err("Please enter your name and surname.");
        if (!mobile.matches("\\d{10}")) return err("Please enter a valid 10 digit mobile number.");
        for (JsonObject o : all()) {
            if (o.get("is_main").getAsInt() == 1 && str(o, "mobile1").equals(mobile)) return err("This mobile number is already registered.");
        }
        JsonObject m = create();
        set(m, r, new String[] {"fname", "mname", "lname", "mobile1", "mobile2", "email", "gender", "dob",
            "marital_status", "blood_group", "account_type", "study_gurukul", "study_year"});
        m.addProperty("is_main", 1);
        m.addProperty("status", 0);
        m.addProperty("otp_pending", true);
        if (r.has("dev_type")) m.addProperty("dev_type", r.i("dev_type", 0));
        if (r.has("dev_token")) m.addProperty("dev_token", r.p("dev_token"));
        if (!r.p("profile_pic").isEmpty()) {
            try { m.addProperty("profile_pic", savePicture(m.get("uid").getAsInt(), r.p("profile_pic"))); } catch (IllegalArgumentException ignored) { }
        }
        String otp = String.format("%06d", RANDOM.nextInt(1000000));
        m.addProperty("password", otp);
        save();
        sms(mobile, "your OTP is " + otp + " (Reg. No. " + str(m, "reg_no") + ")");
        JsonObject o = ok("Registration successful. The OTP has been sent to " + mobile + ".");
        o.addProperty("reg_no", str(m, "reg_no"));
        return o;
    }

    /** member_forgot: re-sends the password (OTP) of the member with this mobile1. */
    static JsonObject forgot(StubServer.Req r) {
        String phone = r.p("phone");
        JsonObject found = null;
        for (JsonObject m : all()) {
            if (!phone.isEmpty() && str(m, "mobile1").equals(phone) && !str(m, "password").isEmpty()
                && (found == null || m.get("is_main").getAsInt() == 1)) found = m;
        }
        if (found == null) return err("No member is registered with this mobile number.");
        sms(phone, "your password for Reg. No. " + str(found, "reg_no") + " is " + str(found, "password"));
        return ok("Your password has been sent to " + phone + ".");
    }

    static JsonObject changePassword(StubServer.Req r) throws IOException {
        JsonObject m = byUid(r.i("uid", -1));
        if (m == null) return err("Member not found.");
        if (!str(m, "password").equals(r.p("old"))) return err("Old password is wrong.");
        String pw = r.params.getOrDefault("new", List.of("")).get(0);
        if (pw.trim().isEmpty()) return err("Please enter the new password.");
        m.addProperty("password", pw);
        save();
        return ok(out(m, r, true));
    }

    static JsonObject update(StubServer.Req r) throws IOException {
        JsonObject m = byUid(r.i("uid", -1));
        if (m == null) return err("Member not found.");
        set(m, r, UPDATE_KEYS);
        save();
        return ok(out(m, r, true));
    }

    /** update_pic: stores the picture and answers the member (with password) and the picture's URL. */
    static JsonObject updatePic(StubServer.Req r) throws IOException {
        JsonObject m = byUid(r.i("uid", -1));
        if (m == null) return err("Member not found.");
        String path;
        try {
            path = savePicture(m.get("uid").getAsInt(), r.p("pic"));
        } catch (IllegalArgumentException e) {
            return err("Unable to read the picture.");
        }
        m.addProperty("profile_pic", path);
        save();
        JsonObject o = new JsonObject();
        o.add("user", out(m, r, true));
        o.addProperty("path", r.url(path));
        return ok(o);
    }

    /** members_get: the family members of uid. */
    static JsonObject family(StubServer.Req r) {
        JsonObject m = byUid(r.i("uid", -1));
        if (m == null) return err("Member not found.");
        return ok(outAll(familyOf(m), r));
    }

    /** member_add / member_update: a family member under the main member with parent_reg_no. */
    static JsonObject familySave(StubServer.Req r, boolean add) throws IOException {
        JsonObject parent = byRegNo(r.p("parent_reg_no"));
        if (parent == null || parent.get("is_main").getAsInt() != 1) return err("Main member not found.");
        JsonObject m;
        if (add) {
            if (r.p("fname").isEmpty()) return err("Please enter the first name.");
            m = create();
            m.addProperty("is_main", 0);
            m.addProperty("status", 1);
            m.addProperty("parent_reg_no", str(parent, "reg_no"));
        } else {
            m = byUid(r.i("uid", -1));
            if (m == null || m.get("is_main").getAsInt() != 0 || !str(m, "parent_reg_no").equals(str(parent, "reg_no"))) {
                return err("This member is not in your family.");
            }
        }
        set(m, r, FAMILY_KEYS);
        save();
        return ok(add ? "Family member added." : "Family member updated.");
    }

    static JsonObject familyDelete(StubServer.Req r) throws IOException {
        JsonObject parent = byUid(r.i("parent_uid", -1)), m = byUid(r.i("uid", -1));
        if (parent == null || m == null || m.get("is_main").getAsInt() != 0 || !str(m, "parent_reg_no").equals(str(parent, "reg_no"))) {
            return err("This member is not in your family.");
        }
        store.getAsJsonArray("members").remove(m);
        save();
        return ok("Family member deleted.");
    }

    static Integer age(String dob) {
        try {
            LocalDate d = LocalDate.parse(dob, DateTimeFormatter.ofPattern("dd-MM-uuuu"));
            return Period.between(d, LocalDate.now()).getYears();
        } catch (Exception e) {
            return null;
        }
    }

    static String fullName(JsonObject m) {
        return (str(m, "lname") + " " + str(m, "fname") + " " + str(m, "mname")).trim().toLowerCase(Locale.ROOT);
    }

    /** Ordering by a field (order_by label or field name), then reg_no; reg_no compares numbers by value. */
    static Comparator<JsonObject> order(String by) {
        String field = orderField(by) == null ? "reg_no" : orderField(by);
        Comparator<JsonObject> regNo = Comparator.comparing((JsonObject m) -> str(m, "reg_no").length())
            .thenComparing(m -> str(m, "reg_no"));
        if (field.equals("reg_no")) return regNo;
        String f = field;
        return Comparator.comparing((JsonObject m) -> str(m, f).toLowerCase(Locale.ROOT)).thenComparing(regNo);
    }

    /** The field an order_by label / PDF order token names, or null when none. */
    static String orderField(String by) {
        for (String[] o : ORDERS) if (o[0].equals(by) || o[1].equals(by)) return o[1];
        return null;
    }

    /** member_search: filters approved members, orders, pages; total counts all matches. */
    static JsonObject search(StubServer.Req r) {
        String name = r.p("fname").toLowerCase(Locale.ROOT), search = r.p("search");
        String blood = r.has("blood_group") ? URLDecoder.decode(r.p("blood_group"), StandardCharsets.UTF_8).trim() : null;
        int marital = marital(r.p("marital_status"));
        Integer ageFrom = r.has("age_from") ? r.i("age_from", 0) : null, ageTo = r.has("age_to") ? r.i("age_to", 999) : null;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject m : all()) {
            if (m.get("status").getAsInt() != 1) continue;
            int main = m.get("is_main").getAsInt();
            if (search.equals("m") && main != 1 || search.equals("f") && main != 0) continue;
            String first = (str(m, "fname") + " " + str(m, "mname") + " " + str(m, "lname")).toLowerCase(Locale.ROOT);
            if (!name.isEmpty() && !fullName(m).contains(name) && !first.contains(name)) continue;
            if (!r.p("study_year").isEmpty() && !r.p("study_year").equalsIgnoreCase(str(m, "study_year"))) continue;
            boolean exact = true;
            for (String k : new String[] {"account_type", "study_gurukul", "office_landmark", "res_landmark", "native_city"}) {
                if (r.has(k) && !r.p(k).equalsIgnoreCase(str(m, k))) exact = false;
            }
            if (!exact || blood != null && !blood.equalsIgnoreCase(str(m, "blood_group"))) continue;
            if (r.has("gender") && r.i("gender", -1) != m.get("gender").getAsInt()) continue;
            if (marital >= 0 && marital != m.get("marital_status").getAsInt()) continue;
            Integer age = age(str(m, "dob"));
            if (age != null && (ageFrom != null && age < ageFrom || ageTo != null && age > ageTo)) continue;
            hits.add(m);
        }
        hits.sort(order(r.p("order_by")));
        int offset = Math.max(0, r.i("offset", 0)), size = Math.max(1, r.i("page_size", 10));
        JsonObject o = new JsonObject();
        o.add("members", outAll(hits.subList(Math.min(offset, hits.size()), Math.min(offset + size, hits.size())), r));
        o.addProperty("total", hits.size());
        return ok(o);
    }

    /** The approved main members in the given order (sync_members and the list PDFs). */
    static List<JsonObject> approvedMain(Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : all()) if (m.get("status").getAsInt() == 1 && m.get("is_main").getAsInt() == 1) list.add(m);
        list.sort(order);
        return list;
    }

    /** sync_members: the approved main members, each with its lowercased full_name_str. */
    static JsonObject sync(StubServer.Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject m : approvedMain(order("reg_no"))) {
            JsonObject o = out(m, r, false);
            o.addProperty("full_name_str", fullName(m));
            rows.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("members", rows);
        return ok(o);
    }

    static JsonObject profile(StubServer.Req r) {
        JsonObject m = byUid(r.i("uid", -1));
        return m == null ? err("Member not found.") : ok(out(m, r, false));
    }
}
