// Stand-in for the MyHealth server (the "/MyHealth/" endpoint that takes the app's "myhealth_..." command
// bodies: accounts, profiles, payment records, report analysis) and the CCAvenue payment gateway
// (GetRSA.jsp and /transaction/initTrans), which cannot be had here. All data is kept in memory for the run.
// Once startTls gives it a certificate, it takes the MyHealth commands over TLS only, as the app sends them.
// Replies are those the app's own code parses (LoginActivity, HomeActivity, SubUserProfile, BloodReportInput,
// ReportPDF and the drawer fragments). JDK only (com.sun.net.httpserver).
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;
import javax.crypto.Cipher;
import javax.net.ssl.SSLContext;

public final class MyHealthServer {
    static final String OK = "query_success", PRESENT = "query_already_present", NOMATCH = "query_nomatch",
            FAIL = "query_fail", NO_SUB = "no_subuser", VERSION_OK = "version_ok", VERSION_NOTOK = "version_notok",
            APP_VERSION = "1.0", COST = "500", F = "&-&";
    /** Reference ranges, in the order the report request sends the values: TSH FT4 FT3 ATG TPO Iron Calcium VitD B12. */
    static final String[][] REF = {{"0.4", "4.0"}, {"0.8", "1.8"}, {"2.3", "4.2"}, {"0", "115"}, {"0", "34"},
            {"60", "170"}, {"8.5", "10.5"}, {"30", "100"}, {"200", "900"}};
    static final String[] UNIT = {"uIU/ml", "ng/dl", "pg/ml", "IU/ml", "IU/ml", "ug/dl", "mg/dl", "ng/ml", "pg/ml"};
    static final String[] NAME = {"TSH", "FT4", "FT3", "ATG", "TPO", "IRON", "CALCIUM", "VITAMIN D", "VITAMIN B12"};
    static final String[] IODINE = {"VERY LOW", "LOW", "MEDIUM", "NORMAL"};
    static final double[] ACTIVITY = {1.2, 1.375, 1.55, 1.725, 1.9};

    private static volatile boolean paid;

    static final class Main { int id; String name, email, country, hash; }
    static final class Sub { int mainId, state = 1, invAmount; String invDate; String[] rec = new String[85];
        final List<String[]> history = new ArrayList<>(); }

    private final HttpServer http;
    private HttpsServer https;
    /** The command word (or page) of each request answered, in order. */
    public final List<String> answered = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Main> mains = new HashMap<>();          // by lower-case e-mail
    private final Map<Integer, Sub> subs = new LinkedHashMap<>();
    private final Map<String, KeyPair> orders = new HashMap<>();      // CCAvenue order_id -> RSA key pair
    private int nextId = 1;

    private MyHealthServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static MyHealthServer start(int port) throws IOException { return new MyHealthServer(port); }
    public int port() { return http.getAddress().getPort(); }
    public void stop() { http.stop(0); paid = false; }
    /** Serves the same requests over TLS with the context's certificate on a port of its own, which it returns. */
    public int startTls(SSLContext tls) throws IOException {
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", this::handle);
        https.start();
        return https.getAddress().getPort();
    }
    /** Makes the gateway report "Success" instead of "Aborted" (only a test sets this; stop() clears it). */
    public static void setPaid(boolean p) { paid = p; }

    public static void main(String[] args) throws Exception {
        MyHealthServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("MyHealth stand-in listening on 127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = ex.getRequestURI().getPath(), type = "text/plain; charset=UTF-8", reply;
        if (path.endsWith("/GetRSA.jsp")) {
            reply = rsaKey(form(body, ex.getRequestURI().getRawQuery()));
        } else if (path.endsWith("/transaction/initTrans")) {
            reply = initTrans(form(body, ex.getRequestURI().getRawQuery()));
            type = "text/html; charset=UTF-8";
        } else if (https != null && !(ex instanceof HttpsExchange)) {
            reply = FAIL;                                   // no command in cleartext
        } else {
            try { reply = command(body); } catch (RuntimeException e) { reply = FAIL; }
        }
        String what = path.endsWith("/MyHealth/") ? body.split("[&;]", 2)[0] : path;
        answered.add(what);
        System.out.println("stand-in: " + what + " -> " + (reply.length() > 60 ? reply.substring(0, 60) + "..." : reply));
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    // ---------------------------------------------------------------- MyHealth commands (raw text bodies)

    private String command(String body) {
        String head = body.split("&", 2)[0], rest = body.length() > head.length() ? body.substring(head.length() + 1) : "";
        String[] hv = head.split(";", 2), a = rest.split(",", -1);
        String version = hv.length > 1 ? hv[1].trim() : null;
        switch (hv[0].trim().toLowerCase(Locale.ROOT).replace("_", "")) {
            case "myhealthregister": return register(version, a);
            case "myhealthlogin": return login(version, a);
            case "myhealthcheckversion": return APP_VERSION.equals(rest.trim()) ? VERSION_OK : VERSION_NOTOK;
            case "myhealthresetpwd": { Main m = mains.get(key(a[0]));
                if (m == null || a[1].isBlank()) return FAIL;
                m.hash = a[1].trim(); return OK; }
            case "myhealthchangepwd": { Main m = mains.get(key(a[0]));
                if (m == null || !m.hash.equals(a[1].trim()) || a[2].isBlank()) return NOMATCH;
                m.hash = a[2].trim(); return OK; }
            case "myhealthaddsubuser": return addSub(a);
            case "myhealtheditsubuser": { String[] p = rest.split("&", 2), f = p[1].split(",", -1);
                Sub s = sub(p[0]);
                for (int i = 0; i < 3; i++) Double.parseDouble(f[i]);
                System.arraycopy(f, 0, s.rec, 6, 4);          // age, weight, height, activity
                s.state = 1; return OK; }
            case "myhealthgetsubuserstate": return OK + "&" + sub(rest).state;
            case "myhealthdeleteuser": return subs.remove(Integer.parseInt(rest.trim())) != null ? OK : FAIL;
            case "myhealthhistory": { Sub s = sub(rest);
                return OK + "&&&" + (s.history.isEmpty() ? NO_SUB
                        : s.history.stream().map(r -> String.join(F, r)).collect(Collectors.joining("&&&"))); }
            case "myhealthsetinvoiceinfo": { String[] p = rest.split("&"); Sub s = sub(p[0]);   // <subId>&<amount>
                s.invDate = now(); s.invAmount = (int) Double.parseDouble(p[1].trim());
                s.state = 3; return OK; }
            case "myhealthgetinvoiceinfo": { Sub s = sub(rest);
                return s.invDate == null ? FAIL : OK + F + s.invDate + F + s.invAmount; }
            case "myhealthsendserviceoutput": return report(body.split("&&&"));
            default: return FAIL;
        }
    }

    private String register(String version, String[] a) {
        if (!APP_VERSION.equals(version)) return VERSION_NOTOK;
        if (a.length < 4 || a[1].isBlank() || a[3].isBlank()) return FAIL;
        if (mains.containsKey(key(a[1]))) return PRESENT;
        Main m = new Main();
        m.id = nextId++; m.name = a[0]; m.email = a[1].trim(); m.country = a[2]; m.hash = a[3].trim();
        mains.put(key(m.email), m);
        return OK + "@@@@" + COST + "&" + m.id;
    }

    private String login(String version, String[] a) {
        if (!APP_VERSION.equals(version)) return VERSION_NOTOK;
        Main m = mains.get(key(a[0]));
        if (m == null || a.length < 2 || !m.hash.equals(a[1].trim())) return NOMATCH;
        String records = subs.values().stream().filter(s -> s.mainId == m.id)
                .map(s -> String.join(F, s.rec)).collect(Collectors.joining("&&&"));
        return OK + "@@@@" + COST + "&--&" + m.id + "," + m.name + "," + m.email + "," + m.country
                + "&&&" + (records.isEmpty() ? NO_SUB : records);
    }

    private String addSub(String[] a) {
        int mainId = Integer.parseInt(a[15].trim());
        if (mains.values().stream().noneMatch(m -> m.id == mainId)) return FAIL;
        for (int i = 8; i <= 10; i++) Double.parseDouble(a[i]);
        if (subs.values().stream().anyMatch(s -> s.mainId == mainId && s.rec[1].equals(a[2])
                && s.rec[2].equalsIgnoreCase(a[3]))) return PRESENT;
        Sub s = new Sub();
        int id = nextId++;
        s.mainId = mainId;
        Arrays.fill(s.rec, "NA");
        String[] profile = {String.valueOf(id), a[2], a[3], a[4], a[6], a[7], a[8], a[9], a[10], a[11], "0", "0", "0"};
        System.arraycopy(profile, 0, s.rec, 0, profile.length);
        s.rec[84] = String.valueOf(mainId);
        subs.put(id, s);
        return OK + "&" + id;
    }

    /** myhealth_sendserviceoutput&&&sub,main&&&activityIdx,b,bloodGroup,d&&&TSH,FT4,FT3,ATG,TPO,Fe,Ca,VitD,B12,iodine,med,bg,days */
    private String report(String[] parts) {
        Sub s = sub(parts[1].split(",")[0]);
        String[] v = parts[3].split(",", -1), r = s.rec;
        if (v.length < 12) return FAIL;
        for (int i = 0; i < v.length; i++) v[i] = v[i].trim();
        r[4] = now();
        r[11] = v[11];
        System.arraycopy(v, 0, r, 19, 7);                 // reportip1..7: TSH FT4 FT3 ATG TPO iron calcium
        r[26] = v[8]; r[27] = v[7]; r[28] = v[9]; r[31] = v[10];   // ip8 B12, ip9 vitamin D, ip10 iodine, ip13 medicine
        analyse(r, v, parts[2].split(",")[0].trim());
        s.state = 6;
        s.history.add(r.clone());
        return OK + "&&&" + String.join(F, r);
    }

    // ---------------------------------------------------------------- report analysis

    private static void analyse(String[] r, String[] v, String activityIdx) {
        String[] lv = new String[9], desc = new String[11];
        for (int i = 0; i < 9; i++) {
            double x = num(v[i]), lo = Double.parseDouble(REF[i][0]), hi = Double.parseDouble(REF[i][1]);
            lv[i] = Double.isNaN(x) ? "NA" : x < lo ? "LOW" : x > hi ? "HIGH" : "NORMAL";
            desc[i] = lv[i] + " (ref " + (lo == 0 ? "< " + REF[i][1] : REF[i][0] + "-" + REF[i][1]) + " " + UNIT[i] + ")";
        }
        for (int i = 0; i < 6; i++) r[13 + i] = REF[i / 2][i % 2];      // resultUP1..6: TSH, FT4, FT3 ranges
        int iod = index(v[9]);
        boolean iodLow = iod >= 0 && iod < 3, med = "1".equals(v[10]);
        String iodine = iod >= 0 && iod <= 3 ? IODINE[iod] : "NA";

        // body measures: BMI from grams/mm, BMR (Mifflin-St Jeor) from kg, cm, years, gender, activity factor
        double kg = num(r[7]) / 1000, cm = num(r[8]) / 10, years = num(r[6]) / 12;
        double bmi = cm > 0 ? kg / Math.pow(cm / 100, 2) : 0;
        double rest = Math.max(0, 10 * kg + 6.25 * cm - 5 * years + ("0".equals(r[5]) ? 5 : -161));
        int ai = index(activityIdx);
        if (ai < 0 || ai > 4) {
            String l = r[9].toLowerCase(Locale.ROOT);
            ai = l.contains("very") ? (l.contains("low") ? 0 : 4) : l.contains("low") ? 1 : l.contains("high") ? 3 : 2;
        }
        long bmrRest = Math.round(rest), bmrAct = Math.round(rest * ACTIVITY[ai]);
        boolean under = bmi < 18.5, over = bmi > 24;
        String bmiStatus = under ? "UNDER WEIGHT" : bmi <= 24 ? "NORMAL WEIGHT" : bmi <= 26 ? "SLIGHTLY OVER WEIGHT" : "OVER WEIGHT";
        desc[9] = "IODINE " + iodine;
        desc[10] = "BMI " + bmiStatus;

        // thyroid status from TSH / FT4 / FT3
        String t = lv[0], f4 = lv[1], f3 = lv[2], cond;
        List<String> keys = new ArrayList<>();
        if (t.equals("HIGH") && f4.equals("LOW")) { cond = "HYPOTHYROID (primary)"; keys.add("HYPO THYROID"); keys.add("ADRENALS"); }
        else if (t.equals("HIGH") && f4.equals("HIGH")) { cond = "HYPERTHYROID (secondary, pituitary TSH excess suspected)"; keys.add("HYPER PITUITARY"); }
        else if (t.equals("HIGH")) { cond = "SUBCLINICAL HYPOTHYROID"; keys.add("HYPO THYROID"); }
        else if (t.equals("LOW") && f4.equals("LOW")) { cond = "HYPOTHYROID (secondary, pituitary suspected)"; keys.add("HYPO PITUITARY"); }
        else if (t.equals("LOW") && (f4.equals("HIGH") || f3.equals("HIGH"))) { cond = "HYPERTHYROID (primary)"; keys.add("HYPER THYROID"); keys.add("ADRENALS"); }
        else if (t.equals("LOW")) { cond = "SUBCLINICAL HYPERTHYROID"; keys.add("HYPER THYROID"); }
        else if (f4.equals("LOW")) { cond = "LOW FT4 WITH NORMAL TSH (central hypothyroid possible)"; keys.add("HYPO PITUITARY"); }
        else if (f4.equals("HIGH")) { cond = "HIGH FT4 WITH NORMAL TSH (pituitary cause possible)"; keys.add("HYPER PITUITARY"); }
        else if (f3.equals("LOW")) { cond = "LOW FT3 (poor T4 to T3 conversion)"; keys.add("LIVER; KIDNEY  and  GUTS"); }
        else cond = "NORMAL THYROID FUNCTION";
        boolean hyper = cond.startsWith("HYPER") || cond.startsWith("SUBCLINICAL HYPER") || cond.startsWith("HIGH FT4");
        boolean hypo = !hyper && !cond.startsWith("NORMAL");
        boolean auto = lv[3].equals("HIGH") || lv[4].equals("HIGH");
        boolean ironLow = lv[5].equals("LOW"), caLow = lv[6].equals("LOW"), dLow = lv[7].equals("LOW"), b12Low = lv[8].equals("LOW");
        if (auto) keys.add("IMMUNE SYSTEM");
        if ((ironLow || b12Low) && !keys.contains("LIVER; KIDNEY  and  GUTS")) keys.add("LIVER; KIDNEY  and  GUTS");

        List<String> challenges = new ArrayList<>();
        for (int i = 0; i < 9; i++) if (lv[i].equals("LOW") || lv[i].equals("HIGH")) challenges.add(NAME[i] + " " + lv[i]);
        if (iodLow) challenges.add("Iodine absorption " + iodine);
        if (hypo) challenges.add("Slow metabolism: fatigue, weight gain, cold intolerance");
        if (hyper) challenges.add("Fast metabolism: palpitations, weight loss, heat intolerance");
        if (auto) challenges.add("Thyroid antibodies raised: autoimmune thyroiditis");
        if (challenges.isEmpty()) challenges.add("No underlying challenges found");

        for (int i = 34; i < 84; i++) r[i] = "NA";
        r[34] = String.join("&@&", challenges);                                         // ra1
        r[36] = iodine; r[37] = desc[5]; r[38] = desc[6]; r[39] = desc[8]; r[40] = desc[7];  // ra3..ra7
        r[41] = auto ? "POSITIVE - autoimmune thyroiditis likely (ATG " + lv[3] + ", TPO " + lv[4] + ")" : "NEGATIVE";
        r[42] = cond + "&@&" + (med ? "Taking thyroid medicine" : "Not taking thyroid medicine");  // ra9
        r[43] = String.join("&&", desc);                                                 // ra10
        r[47] = bmrRest + "-" + bmrAct;                                                  // ra14
        r[48] = String.format(Locale.ROOT, "%.2f", bmi);                                 // ra15

        long calories = over ? Math.max(bmrRest, bmrAct - 500) : under ? bmrAct + 300 : bmrAct;
        String[] pr = {
            row("GOITROGENS", hypo, "thyroid under-active", "Limit raw cabbage, cauliflower, soy; cook them well", "Cooking reduces goitrogens"),
            row("IODINE RICH FOOD", iodLow && !hyper, "iodine " + iodine, "Iodised salt, sea food, eggs daily", "Avoid excess if thyroid is over-active"),
            row("GLUTEN", auto, "thyroid antibodies raised", "Gluten free diet trial for 3 months", "Recheck antibodies after the trial"),
            row("SUGAR AND REFINED FOOD", over, "BMI " + String.format(Locale.ROOT, "%.1f", bmi), "Cut sweets, white flour, fried food", "Prefer whole grains"),
            row("PROTEIN", under || hyper, under ? "under weight" : "high metabolism", "1.2 g protein per kg body weight daily", "Spread over all meals"),
            row("DAILY CALORIES", true, bmiStatus, "About " + calories + " kcal per day (BMR " + bmrRest + ", with activity " + bmrAct + ")", "Adjust after 4 weeks by weight trend"),
            row("EXERCISE", true, "activity factor " + ACTIVITY[ai], hyper ? "Light walking or yoga 30 min daily" : "Brisk walk or cardio 45 min, 5 days a week", hyper ? "Avoid strenuous exercise until controlled" : "Start slowly if tired"),
            row("SLEEP", true, "hormone balance", "7 to 8 hours, fixed bed time", "Avoid screens an hour before bed"),
            row("STRESS", hypo || hyper || auto, "adrenal load", "Meditation or pranayama 15 min daily", "Chronic stress slows recovery"),
            row("SUNLIGHT", dLow, "vitamin D " + lv[7], "20 min morning sun on arms and face", "Avoid sun burn"),
            row("WATER", true, "general health", "2 to 3 litres per day", "Less if advised for kidney or heart disease"),
            row("CAFFEINE AND ALCOHOL", hyper || auto, hyper ? "over-active thyroid" : "autoimmunity", "At most one coffee, no alcohol", "Caffeine worsens palpitations"),
            row("THYROID MEDICINE TIMING", med, "taking thyroid medicine", "Empty stomach, 30 to 60 min before breakfast", "Keep 4 hours from iron, calcium, soy"),
            row("FOLLOW UP TEST", true, cond, hypo || hyper || auto ? "Repeat TSH, FT4, FT3 in 6 weeks" : "Repeat thyroid profile in 12 months", "Test at the same lab and time of day"),
            String.join("&@@&", "HEALTHY LIFESTYLE", "Status: " + cond + ". BMI " + String.format(Locale.ROOT, "%.1f", bmi) + " (" + bmiStatus + "), daily need about " + calories + " kcal.",
                    "NOTE", "These suggestions come from the blood values entered; consult your doctor before starting any treatment.")};
        System.arraycopy(pr, 0, r, 49, 15);

        r[64] = cond;                                                                    // t1
        r[65] = med ? "Continue the prescribed thyroid medicine, empty stomach in the morning@@@Do not change the dose without your doctor"
                : hypo || hyper ? "Consult a doctor about thyroid medicine@@@Do not self medicate" : "No thyroid medicine needed@@@NA";
        r[66] = hypo || auto ? "PROPOSED - supports T4 to T3 conversion and lowers antibodies" : "OPTIONAL";  // t3 selenium and zinc
        r[67] = hyper ? "AVOID extra iodine@@@NA@@@Iodine can worsen an over-active thyroid"                 // t4 iodine
                : iodLow ? "PROPOSED - iodine " + iodine + "@@@Time: with breakfast, Qty: 150 kkg per day@@@Excess iodine can trigger thyroiditis"
                : "NOT REQUIRED - iodine " + iodine + "@@@NA@@@NA";
        String[] tr = {
            row("IRON", ironLow, "iron " + lv[5], "Ferrous bisglycinate 25 mg with vitamin C, midday", "Constipation, dark stools; 4 h apart from thyroid medicine"),
            row("CALCIUM", caLow, "calcium " + lv[6], "Calcium citrate 500 mg in the evening", "Kidney stones; 4 h apart from thyroid medicine"),
            row("VITAMIN B12", b12Low, "B12 " + lv[8], "Methylcobalamin 1000 kkg in the morning", "Rare acne or skin rash"),
            row("VITAMIN D3", dLow, "vitamin D " + lv[7], "Cholecalciferol 50 kkg (2000 IU) with a fatty meal", "High calcium with overdose"),
            row("MAGNESIUM", hypo || hyper || caLow, "thyroid and calcium balance", "Magnesium glycinate 200 mg at bed time", "Loose stools"),
            row("OMEGA 3", auto || over, auto ? "inflammation" : "weight", "Fish oil 1 g with lunch", "Fishy burps; blood thinners"),
            row("PROBIOTICS", auto || ironLow || b12Low || f3.equals("LOW"), "gut absorption", "One capsule before breakfast", "Bloating in the first week"),
            row("VITAMIN C", ironLow || auto, "iron uptake and immunity", "500 mg with meals", "Acidity"),
            row("ASHWAGANDHA", hypo, "adrenal support", "300 mg extract twice daily", "Not with an over-active thyroid or in pregnancy"),
            row("L-TYROSINE", hypo, "thyroid hormone building block", "500 mg before breakfast", "Not with MAO inhibitors or over-active thyroid"),
            row("GUGGUL", hypo && over, "slow metabolism and weight", "500 mg twice daily after meals", "Stomach upset; avoid in pregnancy"),
            row("LEMON BALM", hyper, "calms an over-active thyroid", "Tea twice daily", "Drowsiness"),
            row("L-CARNITINE", hyper, "blocks thyroid hormone in cells", "1 g twice daily", "Nausea"),
            row("VITAMIN A", hypo || f3.equals("LOW"), "T4 to T3 conversion", "Beta carotene rich food daily", "Avoid high dose supplements")};
        System.arraycopy(tr, 0, r, 68, 8);                                              // t5..t12
        r[76] = keys.isEmpty() ? "NONE" : String.join(", ", keys);                       // t13 annex keywords
        System.arraycopy(tr, 8, r, 77, 6);                                              // t14..t19
    }

    /** One 4-part row "element &@@& status and proposal &@@& dosage and time &@@& watch out" (ReportPDF.ConvertString). */
    private static String row(String element, boolean needed, String why, String dose, String watch) {
        return String.join("&@@&", element, needed ? "PROPOSED - " + why : "NOT REQUIRED", needed ? dose : "NA", watch);
    }

    // ---------------------------------------------------------------- CCAvenue gateway stand-in

    private String rsaKey(Map<String, String> p) {
        String order = p.get("order_id");
        if (order == null || order.isBlank()) return "!ERROR!order_id missing";
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            KeyPair kp = g.generateKeyPair();
            orders.put(order.trim(), kp);
            return Base64.getEncoder().encodeToString(kp.getPublic().getEncoded());
        } catch (GeneralSecurityException e) {
            return "!ERROR!" + e.getMessage();
        }
    }

    private String initTrans(Map<String, String> p) {
        String order = p.getOrDefault("order_id", "").trim(), enc = p.getOrDefault("encRequest", p.get("enc_val"));
        KeyPair kp = orders.get(order);
        String plain;
        try {
            if (!"initiateTransaction".equals(p.get("command")) || kp == null || enc == null) throw new GeneralSecurityException("bad request");
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, kp.getPrivate());
            plain = new String(c.doFinal(Base64.getMimeDecoder().decode(enc.replace(' ', '+'))), StandardCharsets.UTF_8);
            if (!plain.contains("amount=")) throw new GeneralSecurityException("no amount");
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "<html><body><h3>Error</h3><p>Invalid encrypted request for order " + order + "</p></body></html>";
        }
        Map<String, String> req = form(plain, null);
        // Unlike the CCAvenue gateway, which answers initTrans with its own payment pages for the
        // user to complete, this stub takes no payment. It answers at once with a status page
        // whose outcome depends only on the static paid flag: Success when set, Aborted otherwise.
        String status = paid ? "Success" : "Aborted";
        return "<html><head><title>Transaction</title></head><body><h3>Transaction Status: " + status + "</h3>"
                + "<p>order_id=" + order + "</p><p>amount=" + req.get("amount") + "</p><p>currency=" + req.get("currency")
                + "</p><p>order_status=" + status + "</p></body></html>";
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, String> form(String body, String query) {
        Map<String, String> m = new HashMap<>();
        for (String s : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = s.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(s.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(s.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private Sub sub(String id) {
        Sub s = subs.get(Integer.parseInt(id.trim()));
        if (s == null) throw new NoSuchElementException("no sub-user " + id);
        return s;
    }

    private static String key(String email) { return email.trim().toLowerCase(Locale.ROOT); }

    private static double num(String s) {
        try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return Double.NaN; }
    }

    private static int index(String s) { double d = num(s); return Double.isNaN(d) ? -1 : (int) d; }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
