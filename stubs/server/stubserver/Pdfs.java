// Replacement for the app's PHP API server, which can't be had: the two PDF downloads, made with
// PDFBox from the store at request time. download/member/<code>.pdf is one member's profile
// (code = the app's encodeId: digits of uid * 10000, each wrapped in letters);
// download/pdf/type-<list|profile|postal>-order-<field>.pdf covers the approved main members.
package stubserver;

import static stubserver.StubServer.str;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

class Pdfs {

    static final Pattern MEMBER = Pattern.compile("/download/member/([A-Za-z0-9]+)\\.pdf");
    static final Pattern LIST = Pattern.compile("/download/pdf/type-(list|profile|postal)-order-([a-z_]+)\\.pdf");

    /** The PDF for a download path, or null (404) for an unknown member, type or order. */
    static byte[] download(String path) throws IOException {
        Matcher mm = MEMBER.matcher(path), ml = LIST.matcher(path);
        if (mm.matches()) {
            String digits = mm.group(1).replaceAll("\\D", "");
            if (digits.isEmpty() || digits.length() > 15) return null;
            long code = Long.parseLong(digits);
            JsonObject m = code % 10000 == 0 ? Members.byUid((int) (code / 10000)) : null;
            if (m == null) return null;
            List<String> lines = new ArrayList<>();
            profile(m, lines);
            List<JsonObject> family = Members.familyOf(m);
            if (!family.isEmpty()) lines.add("#Family");
            for (JsonObject f : family) {
                lines.add(name(f) + " (" + str(f, "relationship") + "), Reg. No. " + str(f, "reg_no")
                    + (str(f, "dob").isEmpty() ? "" : ", DOB " + str(f, "dob")));
            }
            return render("Member Profile: " + name(m), lines);
        }
        if (!ml.matches() || Members.orderField(ml.group(2)) == null) return null;
        String type = ml.group(1);
        List<String> lines = new ArrayList<>();
        for (JsonObject m : Members.approvedMain(Members.order(ml.group(2)))) {
            if (type.equals("list")) {
                lines.add(str(m, "reg_no") + "  " + name(m) + "  " + str(m, "mobile1") + "  " + str(m, "native_city"));
            } else if (type.equals("profile")) {
                profile(m, lines);
                lines.add("");
            } else {
                lines.add("#" + name(m));
                for (String k : new String[] {"res_name", "res_address", "res_landmark", "res_city", "res_district", "res_country"}) {
                    if (!str(m, k).isEmpty()) lines.add(str(m, k));
                }
                lines.add("");
            }
        }
        String title = type.equals("list") ? "Members List" : type.equals("profile") ? "Members Profile" : "Postal Address";
        return render(title + " (" + ml.group(2) + ")", lines);
    }

    static String name(JsonObject m) {
        return (str(m, "lname") + " " + str(m, "fname") + " " + str(m, "mname")).trim();
    }

    /** One member's block: a heading line (marked #) and its filled fields. */
    static void profile(JsonObject m, List<String> lines) {
        lines.add("#" + str(m, "reg_no") + "  " + name(m));
        int ms = m.get("marital_status").getAsInt();
        String[][] rows = {
            {"Gender", m.get("gender").getAsInt() == 1 ? "Male" : "Female"},
            {"Date of birth", str(m, "dob")}, {"Blood group", str(m, "blood_group")},
            {"Marital status", ms >= 0 && ms < Members.MARITAL.length ? Members.MARITAL[ms] : ""},
            {"Mobile", String.join(" ", str(m, "mobile1"), str(m, "mobile2"), str(m, "mobile3")).trim()},
            {"Email", str(m, "email")}, {"Website", str(m, "website")},
            {"Qualification", str(m, "qualification")}, {"Profession", str(m, "profession")},
            {"Office", join(m, "office_name", "office_address", "office_landmark", "office_city", "office_phone")},
            {"Residence", join(m, "res_name", "res_address", "res_landmark", "res_city", "res_district", "res_country", "res_phone")},
            {"Native place", join(m, "native_name", "native_address", "native_city", "native_phone")},
            {"Maternal place", str(m, "maternal_place")},
            {"Gurukul", join(m, "account_type", "study_gurukul", "study_year")}};
        for (String[] row : rows) if (!row[1].isEmpty()) lines.add(row[0] + ": " + row[1]);
    }

    static String join(JsonObject m, String... keys) {
        List<String> parts = new ArrayList<>();
        for (String k : keys) if (!str(m, k).isEmpty()) parts.add(str(m, k));
        return String.join(", ", parts);
    }

    /** A4 pages of text lines; lines starting with # are bold; long lines wrap. */
    static byte[] render(String title, List<String> lines) throws IOException {
        PDType1Font plain = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        PDType1Font bold = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
        List<String> all = new ArrayList<>();
        all.add("#" + title);
        all.add("");
        for (String l : lines) {
            String s = l.replaceAll("[^\\x20-\\x7e]", "?");
            boolean head = s.startsWith("#");
            while (s.length() > 95) {
                all.add(s.substring(0, 95));
                s = (head ? "#" : "") + "    " + s.substring(95);
            }
            all.add(s);
        }
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPageContentStream cs = null;
            float y = 0;
            for (String l : all) {
                if (cs == null || y < 50) {
                    if (cs != null) cs.close();
                    PDPage page = new PDPage(PDRectangle.A4);
                    doc.addPage(page);
                    cs = new PDPageContentStream(doc, page);
                    y = PDRectangle.A4.getHeight() - 50;
                }
                boolean head = l.startsWith("#");
                cs.beginText();
                cs.setFont(head ? bold : plain, head ? 11 : 10);
                cs.newLineAtOffset(50, y);
                cs.showText(head ? l.substring(1) : l);
                cs.endText();
                y -= 14;
            }
            cs.close();
            doc.save(out);
            return out.toByteArray();
        }
    }
}
