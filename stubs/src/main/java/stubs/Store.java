package stubs;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * In-memory store and endpoint logic of the stand-in server (part of AimStubServer; not the real
 * server). Loaded from stub-data.json, changed by what the app posts. Callers hold its lock.
 */
final class Store {
    /** Reply of one call: HTTP status and the Base envelope's code, data and error_message. */
    record Reply(int status, String code, List<?> data, String error) { }

    /** One uploaded file part. */
    record Upload(String fileName, String contentType, byte[] bytes) { }

    /** Ends a call with the given envelope code and error_message (data []). */
    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String message) { super(message); this.code = code; }
    }

    /** Ends a post with data [{"result":"not","message":...}]. */
    static final class Refused extends RuntimeException {
        Refused(String message) { super(message); }
    }

    static final class User { String id, email, password, name, phone, clientCode, langId; boolean allowEdit; }
    static final class Herd { String id, name, locationCode, phone, phonetype, email, nik, nationalCode, address, gps; }
    static final class Animal {
        String id, identification, nationalCode, species, sex, age, birthDate, herdId, image = "";
        boolean disposed;
        List<String> images = new ArrayList<>();
    }
    static final class Ev { String id, animalId, eventtype, eventdate, user, description, eventdata, data; }
    static final class Plan { String userId, title, date; List<Map<String, String>> events = new ArrayList<>(); }
    static final class Case { String id, msgId, animalId; List<String> images = new ArrayList<>(); }
    static final class Session { final String userId; boolean expired; Session(String u) { userId = u; } }

    /** Shape of stub-data.json (snake_case keys). */
    static final class Data {
        List<User> users = new ArrayList<>();
        List<Herd> herds = new ArrayList<>();
        List<Animal> animals = new ArrayList<>();
        List<Ev> events = new ArrayList<>();
        List<Map<String, String>> locations, species, breeds, diseases, signs, drugs, procedures, vaccinationPrograms;
        Map<String, Map<String, String>> help = new LinkedHashMap<>();
        List<Plan> workplans = new ArrayList<>();
        List<Map<String, String>> userReports = new ArrayList<>(), herdReports = new ArrayList<>();
    }

    static final Set<String> GETS = Set.of("herd/list", "herd/search", "herd/location", "herd/load",
            "animal/search", "animal/images", "animal/load", "reference/vaccinationprogram", "reference/getHelp",
            "animal/species", "animal/breeds", "animal/diseases", "animal/drugs", "animal/signs",
            "animal/procedures", "report/getList", "report/herd", "user/plan", "animal/history", "event/load");
    static final Set<String> POSTS = Set.of("auth/login", "auth/relogin", "owner/herdRegistration", "owner/update",
            "owner/change", "owner/animalRegistration", "owner/animalUpdate", "owner/disposal", "owner/sale",
            "event/weight", "event/size", "event/pregnancy", "event/birth", "event/oestrus", "event/abortion",
            "event/procedure", "event/treatment", "event/prostaglandin", "event/vaccination", "event/sapih",
            "event/mating", "event/insemination", "case/report", "case/addImage", "animal/addimage");
    static final Set<String> PUBLIC = Set.of("auth/login", "auth/relogin", "reference/getHelp");
    static final List<String> FEMALE_ONLY = List.of("event/pregnancy", "event/birth", "event/oestrus",
            "event/abortion", "event/mating", "event/insemination", "event/prostaglandin");
    static final String[] UNITS = {"", "day", "week", "month", "year", "other"};
    static final String[] DISPOSALS = {"", "Dead", "Stolen", "Slaughtered", "Sell", "Reject", "MovedOwner"};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Gson gson = new Gson();
    private final Data d;
    private final String filesBase;
    final Map<String, Session> tokens = new LinkedHashMap<>();
    final Map<String, Upload> files = new LinkedHashMap<>();
    private final Map<String, Case> cases = new LinkedHashMap<>();
    private int eventSeq = 9000, caseSeq = 7000, msgSeq = 8000, fileSeq = 0;

    Store(String filesBase) {
        this.filesBase = filesBase;
        Gson snake = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        try (Reader r = new InputStreamReader(Objects.requireNonNull(
                Store.class.getResourceAsStream("/stub-data.json"), "stub-data.json"), StandardCharsets.UTF_8)) {
            d = snake.fromJson(r, Data.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- dispatch

    Reply call(String method, String route, Map<String, String> p, Map<String, Upload> up, String token) {
        boolean post = "POST".equals(method);
        if (!GETS.contains(route) && !POSTS.contains(route)) return new Reply(404, "404", List.of(), "Not found");
        if (POSTS.contains(route) != post) return new Reply(405, "405", List.of(), "Method not allowed");
        Session s = token == null ? null : tokens.get(token.trim());
        User u = s == null || s.expired ? null : user(s.userId);
        if (u == null && !PUBLIC.contains(route)) return new Reply(401, "401", List.of(), "Expired token");
        try {
            if (post && u != null && !u.allowEdit) throw new Refused("You have no right to change data");
            return new Reply(200, "200", route(route, p, up, u), null);
        } catch (Refused e) {
            return new Reply(200, "200", List.of(result("not", e.getMessage())), null);
        } catch (Fail e) {
            return new Reply(200, e.code, List.of(), e.getMessage());
        }
    }

    private List<?> route(String r, Map<String, String> p, Map<String, Upload> up, User u) {
        switch (r) {
            case "auth/login": return List.of(login(p));
            case "auth/relogin": return List.of(relogin(p));
            case "herd/list": return List.of(herdPage(null, p, u));
            case "herd/search": return List.of(herdPage(p.get("term"), p, u));
            case "herd/location": return List.of(Map.of("location", lookup(d.locations, p, "name", x -> true)));
            case "herd/load": return List.of(herdJson(found(herd(p.get("herd_id"))), true, u));
            case "animal/search": return List.of(animalJson(found(animalByCode(p.get("national_code"))), u));
            case "animal/load": return List.of(animalJson(found(animal(p.get("animal_id"))), u));
            case "animal/images": return List.of(Map.of("thumbnails", found(animal(p.get("animal_id"))).images.stream()
                    .map(url -> Map.of("reference", url, "thumbnail", url)).toList()));
            case "reference/vaccinationprogram": return d.vaccinationPrograms;
            case "reference/getHelp": return List.of(found(d.help.get(String.valueOf(p.get("pageid")))));
            case "animal/species": return List.of(Map.of("species", lookup(d.species, p, "name", x -> true)));
            case "animal/breeds": {
                String sp = p.get("species_id");
                return List.of(Map.of("breeds", lookup(d.breeds, p, "name", b -> blank(sp) || sp.equals(b.get("species_id")))));
            }
            case "animal/diseases": return List.of(Map.of("diseases", lookup(d.diseases, p, "disease", x -> true)));
            case "animal/drugs": return List.of(Map.of("drugs", lookup(d.drugs, p, "name", x -> true)));
            case "animal/signs": {
                List<Map<String, String>> signs = lookup(d.signs, p, "name", x -> true);
                return List.of(Map.of("signs", signs));
            }
            case "animal/procedures": return List.of(Map.of("procedures", lookup(d.procedures, p, "name", x -> true)));
            case "report/getList": return List.of(userReports(p, u));
            case "report/herd": return List.of(herdReports(found(herd(p.get("herd_id")))));
            case "user/plan": return List.of(workplans(p, u));
            case "animal/history": return List.of(history(found(animal(p.get("animal_id")))));
            case "event/load": return List.of(eventJson(found(d.events.stream()
                    .filter(e -> e.id.equals(p.get("event_id"))).findFirst().orElse(null))));
            case "owner/herdRegistration": return List.of(registerHerd(p, u));
            case "owner/update": return List.of(updateHerd(p));
            case "case/addImage": return List.of(addCaseImage(p, up));
            case "animal/addimage": return List.of(addAnimalImage(p, up));
            case "owner/animalRegistration": return List.of(registerAnimal(p, u));
            default: return List.of(animalPost(r, p, u));
        }
    }

    // ---------------------------------------------------------------- auth

    private Map<String, Object> login(Map<String, String> p) {
        User u = d.users.stream().filter(x -> x.email.equalsIgnoreCase(trim(p.get("username")))
                && x.password.equals(p.get("password"))).findFirst().orElse(null);
        if (u == null) throw new Fail("400", "Wrong email or password");
        return userJson(u);
    }

    private Map<String, Object> relogin(Map<String, String> p) {
        User u = d.users.stream().filter(x -> x.email.equalsIgnoreCase(trim(p.get("email")))
                && x.clientCode.equals(p.get("clientcode"))).findFirst().orElse(null);
        if (u == null) throw new Fail("400", "Unknown email or client code");
        return userJson(u);
    }

    private Map<String, Object> userJson(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Session(u.id));
        return map("user_id", u.id, "name", u.name, "email", u.email, "phone", u.phone, "token", token,
                "lang_id", u.langId, "client_code", u.clientCode, "allow_edit", u.allowEdit);
    }

    void expireTokens() { tokens.values().forEach(s -> s.expired = true); }

    // ---------------------------------------------------------------- reads

    private Map<String, Object> herdPage(String term, Map<String, String> p, User u) {
        List<Herd> hits = d.herds.stream().filter(h -> has(h.name, term) || has(h.nationalCode, term)
                || has(h.nik, term) || has(locationName(h.locationCode), term)).toList();
        return map("herds", page(hits, p.get("page"), p.get("limit"), 20).stream().map(h -> herdJson(h, false, u)).toList(),
                "allow_edit", u.allowEdit);
    }

    /** A list entry (full=false) leaves phonetype, allow_edit and animals out, so the app loads herd/load for them. */
    private Map<String, Object> herdJson(Herd h, boolean full, User u) {
        List<Animal> animals = d.animals.stream().filter(a -> h.id.equals(a.herdId) && !a.disposed).toList();
        return map("id", h.id, "name", h.name,
                "location", List.of(map("id", h.locationCode, "name", locationName(h.locationCode))),
                "phone", nz(h.phone), "phonetype", full ? h.phonetype : null, "email", nz(h.email),
                "animal_qty", String.valueOf(animals.size()), "nik", h.nik,
                "animals", full ? animals.stream().map(a -> animalJson(a, u)).toList() : List.of(),
                "allow_edit", full ? u.allowEdit : null, "national_code", h.nationalCode, "address", h.address);
    }

    private Map<String, Object> animalJson(Animal a, User u) {
        return map("id", a.id, "identifikasi", nz(a.identification), "species", nz(a.species), "sex", nz(a.sex),
                "age", nz(a.age), "birth_date", nz(a.birthDate), "image", nz(a.image),
                "national_code", nz(a.nationalCode),
                "images", map("small", nz(a.image), "thumbnail", nz(a.image), "original", nz(a.image)),
                "allow_edit", u.allowEdit, "herd_id", a.herdId);
    }

    private List<Map<String, String>> lookup(List<Map<String, String>> list, Map<String, String> p, String key,
                                             Predicate<Map<String, String>> filter) {
        String term = p.get("term");
        List<Map<String, String>> hits = list.stream().filter(filter)
                .filter(m -> has(m.get(key), term) || has(m.get("code"), term)).toList();
        return page(hits, "1", p.get("rows"), 50);
    }

    private Map<String, Object> userReports(Map<String, String> p, User u) {
        String userId = blank(p.get("user_id")) ? u.id : p.get("user_id");
        return map("reports", d.userReports.stream().filter(r -> userId.equals(r.get("user_id"))).toList());
    }

    private Map<String, Object> herdReports(Herd h) {
        List<Map<String, ?>> reports = new ArrayList<>(d.herdReports.stream().filter(r -> h.id.equals(r.get("herd_id"))).toList());
        List<Animal> animals = d.animals.stream().filter(a -> h.id.equals(a.herdId) && !a.disposed).toList();
        long female = animals.stream().filter(a -> "female".equals(a.sex)).count();
        reports.add(map("reportid", "HR-" + h.id + "-count", "title", animals.size() + " animals: " + female
                + " female, " + (animals.size() - female) + " other", "rcode", "population"));
        return map("herdreports", reports);
    }

    private Map<String, Object> workplans(Map<String, String> p, User u) {
        String userId = blank(p.get("user_id")) ? u.id : p.get("user_id");
        List<Map<String, Object>> dates = new ArrayList<>();
        for (Plan w : d.workplans) {
            if (!userId.equals(w.userId)) continue;
            List<Map<String, Object>> plans = new ArrayList<>();
            for (Map<String, String> e : w.events) {
                Animal a = animal(e.get("animal_id"));
                Herd h = a == null ? null : herd(a.herdId);
                if (h == null) continue;
                plans.add(map("animalid", a.id, "date", e.get("date"), "herd", h.name, "herdid", h.id,
                        "village", locationName(h.locationCode), "phone", nz(h.phone),
                        "identification", nz(a.identification), "event", e.get("event")));
            }
            dates.add(map("title", w.title, "date", w.date, "Events", plans));
        }
        return map("datelist", dates);
    }

    private Map<String, Object> history(Animal a) {
        Map<String, List<Map<String, Object>>> byDate = new TreeMap<>(Comparator.reverseOrder());
        d.events.stream().filter(e -> a.id.equals(e.animalId)).sorted(Comparator.comparing((Ev e) -> e.eventdate).thenComparing(e -> parse(e.id, 0)).reversed())
                .forEach(e -> byDate.computeIfAbsent(e.eventdate.substring(0, 10), k -> new ArrayList<>())
                        .add(map("id", e.id, "eventtype", e.eventtype, "description", e.description)));
        List<Map<String, Object>> groups = new ArrayList<>();
        byDate.forEach((date, events) -> groups.add(map("title", date, "events", events)));
        return map("groups", groups);
    }

    private Map<String, Object> eventJson(Ev e) {
        return map("id", e.id, "eventtype", e.eventtype, "eventdate", e.eventdate, "user", nz(e.user),
                "eventdata", nz(e.eventdata), "data", e.data);
    }

    // ---------------------------------------------------------------- herd and animal posts

    private Map<String, Object> registerHerd(Map<String, String> p, User u) {
        Herd h = new Herd();
        h.id = String.valueOf(nextId(d.herds.stream().map(x -> x.id).toList()));
        h.name = need(p, "owner_name");
        h.locationCode = location(need(p, "village"));
        h.nationalCode = uniqueHerdCode(p.get("national_code"), null);
        setPhone(h, p.get("anynumber"));
        h.email = nz(p.get("email"));
        h.nik = nz(p.get("nik"));
        h.address = nz(p.get("address"));
        h.gps = p.get("gps");
        d.herds.add(h);
        Map<String, Object> r = result("ok", "Herd " + h.name + " registered with id " + h.id);
        r.put("data", herdJson(h, true, u));
        return r;
    }

    private Map<String, Object> updateHerd(Map<String, String> p) {
        Herd h = herd(need(p, "herd_id"));
        if (h == null) throw new Refused("Unknown herd " + p.get("herd_id"));
        if (p.containsKey("name") && blank(p.get("name"))) throw new Refused("Missing field: name");
        if (p.containsKey("village")) h.locationCode = location(p.get("village"));
        if (p.containsKey("national_code")) h.nationalCode = uniqueHerdCode(p.get("national_code"), h);
        if (p.containsKey("name")) h.name = p.get("name");
        if (p.containsKey("anynumber")) setPhone(h, p.get("anynumber"));
        if (p.containsKey("email")) h.email = p.get("email");
        if (p.containsKey("nik")) h.nik = p.get("nik");
        if (p.containsKey("address")) h.address = p.get("address");
        if (p.containsKey("gps")) h.gps = p.get("gps");
        return result("ok", "Herd " + h.name + " updated");
    }

    private Map<String, Object> registerAnimal(Map<String, String> p, User u) {
        Herd h = herd(need(p, "owner_id"));
        if (h == null) throw new Refused("Unknown herd " + p.get("owner_id"));
        if (blank(p.get("animal_identification")) && blank(p.get("national_code")))
            throw new Refused("Missing field: animal_identification");
        Animal a = new Animal();
        a.id = String.valueOf(nextId(d.animals.stream().map(x -> x.id).toList()));
        a.herdId = h.id;
        a.identification = nz(p.get("animal_identification"));
        a.nationalCode = uniqueAnimalCode(p.get("national_code"), null);
        a.species = speciesName(need(p, "species_id"));
        a.sex = sex(need(p, "sex"));
        a.age = age(p.get("age_value"), p.get("age_units"));
        a.birthDate = "";
        d.animals.add(a);
        addEvent(a, u, "Registration", "Registered in herd " + h.name, p);
        return result("ok", "Animal " + label(a) + " registered with id " + a.id);
    }

    /** owner/animalUpdate, owner/change, owner/disposal, owner/sale, event/* and case/report. */
    private Map<String, Object> animalPost(String r, Map<String, String> p, User u) {
        Animal a = animal(need(p, "animal_id"));
        if (a == null) throw new Refused("Unknown animal " + p.get("animal_id"));
        if (a.disposed) throw new Refused("Animal " + label(a) + " has been disposed");
        if (FEMALE_ONLY.contains(r) && "male".equals(a.sex)) throw new Refused("Animal " + label(a) + " is not female");
        switch (r) {
            case "owner/animalUpdate": {
                if (p.containsKey("national_code")) a.nationalCode = uniqueAnimalCode(p.get("national_code"), a);
                if (p.containsKey("species_id")) a.species = speciesName(p.get("species_id"));
                if (p.containsKey("sex")) a.sex = sex(p.get("sex"));
                if (p.containsKey("animal_identification")) a.identification = nz(p.get("animal_identification"));
                if (p.containsKey("age_value")) a.age = age(p.get("age_value"), p.get("age_units"));
                return event(a, u, p, "Animal update", "Details updated: " + label(a) + ", " + a.species + ", " + a.sex + ", " + a.age);
            }
            case "owner/change": {
                String old = a.identification;
                a.identification = need(p, "new_id");
                return event(a, u, p, "Change identification", "Identification " + old + " changed to " + a.identification);
            }
            case "owner/disposal": {
                int t = number(need(p, "disposal_type"), "disposal_type");
                if (t < 1 || t >= DISPOSALS.length) throw new Refused("Unknown disposal type " + t);
                a.disposed = true;
                return event(a, u, p, "Disposal", "Disposal: " + DISPOSALS[t]);
            }
            case "owner/sale": {
                Herd buyer = herd(need(p, "buyer_id"));
                if (buyer == null) throw new Refused("Unknown buyer herd " + p.get("buyer_id"));
                if (!blank(p.get("herd_id")) && !p.get("herd_id").equals(a.herdId))
                    throw new Refused("Animal " + label(a) + " is not in herd " + p.get("herd_id"));
                if (buyer.id.equals(a.herdId)) throw new Refused("The buyer is the current herd");
                a.herdId = buyer.id;
                return event(a, u, p, "Sale", "Sold to herd " + buyer.name);
            }
            case "event/weight": {
                String w = need(p, "weight");
                number(w, "weight");
                return event(a, u, p, "Weight", "Weight " + w + " kg (scale " + nz(p.get("scale_type")) + ")");
            }
            case "event/size": {
                if (blank(p.get("ld")) && blank(p.get("tg")) && blank(p.get("pb"))) throw new Refused("Missing field: ld");
                for (String k : List.of("ld", "tg", "pb")) if (!blank(p.get(k))) number(p.get(k), k);
                return event(a, u, p, "Size", "Chest girth " + nz(p.get("ld")) + " cm, withers height "
                        + nz(p.get("tg")) + " cm, body length " + nz(p.get("pb")) + " cm");
            }
            case "event/pregnancy": {
                boolean yes = Boolean.parseBoolean(need(p, "is_pregnant"));
                return event(a, u, p, "Pregnancy test", yes ? "Pregnant, " + nz(p.get("months")) + " months" : "Not pregnant");
            }
            case "event/birth": {
                boolean live = Boolean.parseBoolean(need(p, "is_live"));
                String msg = live ? "Live birth" : "Stillbirth";
                if (live && !blank(p.get("calf_id"))) {
                    Animal c = new Animal();
                    c.id = String.valueOf(nextId(d.animals.stream().map(x -> x.id).toList()));
                    c.identification = p.get("calf_id");
                    c.nationalCode = "";
                    c.species = a.species;
                    c.sex = sex(blank(p.get("sex_id")) ? "3" : p.get("sex_id"));
                    c.age = "0 day";
                    c.birthDate = nz(p.get("birth_date"));
                    c.herdId = a.herdId;
                    d.animals.add(c);
                    msg += ", calf " + c.identification + " (" + c.sex + ") registered with id " + c.id;
                }
                return event(a, u, p, "Birth", msg);
            }
            case "event/oestrus": return event(a, u, p, "Oestrus", "Oestrus observed");
            case "event/abortion": return event(a, u, p, "Abortion", "Abortion in trimester " + need(p, "trimester"));
            case "event/procedure": return event(a, u, p, "Procedure", "Procedure: " + ref(d.procedures, need(p, "procedure_id"), "name", "procedure"));
            case "event/treatment": return event(a, u, p, "Treatment", "Treatment: " + drugs(need(p, "treatments")));
            case "event/prostaglandin": return event(a, u, p, "Prostaglandin", "Prostaglandin injection on " + need(p, "penyuntikan_date"));
            case "event/vaccination": {
                String prog = ref(d.vaccinationPrograms, need(p, "program_id"), "name", "vaccination program");
                return event(a, u, p, "Vaccination", "Vaccination: " + prog + " on " + need(p, "vaccine_date"));
            }
            case "event/sapih": return event(a, u, p, "Weaning", "Weaned on " + need(p, "sapih_date"));
            case "event/mating": {
                Animal bull = animal(need(p, "bull_id"));
                if (bull == null) throw new Refused("Unknown bull " + p.get("bull_id"));
                if (!"male".equals(bull.sex)) throw new Refused("Animal " + label(bull) + " is not male");
                if (!blank(p.get("herd_id")) && !p.get("herd_id").equals(bull.herdId))
                    throw new Refused("Bull " + label(bull) + " is not in herd " + p.get("herd_id"));
                return event(a, u, p, "Natural mating", "Mated with bull " + label(bull));
            }
            case "event/insemination":
                return event(a, u, p, "Insemination", "Insemination with bull " + need(p, "bull_id") + ", batch " + nz(p.get("batch_id")));
            case "case/report": {
                List<String> signs = ids(p.get("signs"), "sign_id"), diag = ids(p.get("diagnoses"), "disease_id");
                if (signs.isEmpty() && diag.isEmpty()) throw new Refused("Missing field: signs");
                StringBuilder sb = new StringBuilder("Signs: ");
                for (String s : signs) sb.append(ref(d.signs, s, "name", "sign")).append("; ");
                sb.append("diagnoses: ");
                for (String s : diag) sb.append(ref(d.diseases, s, "disease", "disease")).append("; ");
                String drugs = blank(p.get("drugs")) || ids(p.get("drugs"), "drug_id").isEmpty() ? "none" : drugs(p.get("drugs"));
                Case c = new Case();
                c.id = String.valueOf(++caseSeq);
                c.msgId = String.valueOf(++msgSeq);
                c.animalId = a.id;
                cases.put(c.id, c);
                Map<String, Object> res = event(a, u, p, "Disease case", sb + "drugs: " + drugs);
                res.put("message", "Case " + c.id + " reported");
                res.put("case_id", c.id);
                res.put("msg_id", c.msgId);
                return res;
            }
            default: throw new Fail("404", "Not found");
        }
    }

    private Map<String, Object> addCaseImage(Map<String, String> p, Map<String, Upload> up) {
        Case c = cases.get(need(p, "case_id"));
        if (c == null) throw new Refused("Unknown case " + p.get("case_id"));
        String url = save(up);
        c.images.add(url);
        return result("ok", url);
    }

    private Map<String, Object> addAnimalImage(Map<String, String> p, Map<String, Upload> up) {
        Animal a = animal(need(p, "animal_id"));
        if (a == null) throw new Refused("Unknown animal " + p.get("animal_id"));
        String url = save(up);
        a.images.add(url);
        a.image = url;
        return result("ok", url);
    }

    private String save(Map<String, Upload> up) {
        Upload f = up.get("image");
        if (f == null || f.bytes().length == 0) throw new Refused("Missing field: image");
        String name = f.fileName() == null ? "" : f.fileName();
        int dot = name.lastIndexOf('.');
        String file = "img-" + (++fileSeq) + (dot >= 0 ? name.substring(dot).toLowerCase(Locale.ROOT) : ".jpg");
        files.put(file, f);
        return filesBase + file;
    }

    private Map<String, Object> event(Animal a, User u, Map<String, String> p, String type, String description) {
        addEvent(a, u, type, description, p);
        return result("ok", type + " recorded for " + label(a));
    }

    private void addEvent(Animal a, User u, String type, String description, Map<String, String> p) {
        Map<String, String> fields = new LinkedHashMap<>(p);
        fields.remove("animal_id");
        StringBuilder lines = new StringBuilder();
        fields.forEach((k, v) -> lines.append(lines.length() == 0 ? "" : "\n").append(k).append(": ").append(v));
        Ev e = new Ev();
        e.id = String.valueOf(++eventSeq);
        e.animalId = a.id;
        e.eventtype = type;
        e.eventdate = LocalDateTime.now().format(TIME);
        e.user = u.name;
        e.description = description;
        e.eventdata = lines.toString();
        e.data = gson.toJson(fields);
        d.events.add(e);
    }

    // ---------------------------------------------------------------- helpers

    User user(String id) { return d.users.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null); }
    Herd herd(String id) { return d.herds.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null); }
    Animal animal(String id) { return d.animals.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null); }

    /** animal/search: the code the app sends is matched on national_code, then on identification. */
    Animal animalByCode(String code) {
        if (blank(code)) return null;
        String c = code.trim();
        return d.animals.stream().filter(x -> c.equalsIgnoreCase(x.nationalCode)).findFirst()
                .orElse(d.animals.stream().filter(x -> c.equalsIgnoreCase(x.identification)).findFirst().orElse(null));
    }

    private static <T> T found(T t) {
        if (t == null) throw new Fail("404", "Not found");
        return t;
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (blank(v)) throw new Refused("Missing field: " + key);
        return v.trim();
    }

    /** A number, with '.' or ',' as decimal mark. */
    private static int number(String v, String key) {
        try {
            return (int) Double.parseDouble(v.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            throw new Refused("Not a number: " + key);
        }
    }

    private String location(String code) {
        if (find(d.locations, "code", code) == null) throw new Refused("Unknown location " + code);
        return code;
    }

    private String locationName(String code) {
        Map<String, String> l = find(d.locations, "code", code);
        return l == null ? "" : l.get("name");
    }

    private String speciesName(String id) { return ref(d.species, id, "name", "species"); }

    private String ref(List<Map<String, String>> list, String id, String key, String what) {
        Map<String, String> m = find(list, "id", id);
        if (m == null) throw new Refused("Unknown " + what + " " + id);
        return m.get(key);
    }

    private static Map<String, String> find(List<Map<String, String>> list, String key, String value) {
        return list.stream().filter(m -> Objects.equals(m.get(key), value)).findFirst().orElse(null);
    }

    private String uniqueHerdCode(String code, Herd self) {
        return unique(code, d.herds.stream().filter(h -> h != self).map(h -> h.nationalCode).toList());
    }

    private String uniqueAnimalCode(String code, Animal self) {
        return unique(code, d.animals.stream().filter(a -> a != self).map(a -> a.nationalCode).toList());
    }

    private static String unique(String code, List<String> taken) {
        if (!blank(code) && taken.stream().anyMatch(code.trim()::equalsIgnoreCase))
            throw new Refused("National code " + code + " is already registered");
        return nz(code).trim();
    }

    /** anynumber is {"mobile":"..."} or {"freeno":"..."}; the key becomes phonetype. */
    private static void setPhone(Herd h, String anynumber) {
        h.phone = "";
        h.phonetype = null;
        if (blank(anynumber)) return;
        try {
            JsonElement e = JsonParser.parseString(anynumber);
            if (e.isJsonObject() && e.getAsJsonObject().size() > 0) {
                Map.Entry<String, JsonElement> kv = e.getAsJsonObject().entrySet().iterator().next();
                h.phonetype = kv.getKey();
                h.phone = kv.getValue().isJsonNull() ? "" : kv.getValue().getAsString();
                return;
            }
        } catch (RuntimeException ignored) {
            // not JSON: a plain number
        }
        h.phonetype = "freeno";
        h.phone = anynumber;
    }

    /** sex / sex_id: "1" male, "2" female, "3" unknown. */
    private static String sex(String code) {
        int i = List.of("1", "2", "3").indexOf(code.trim());
        if (i < 0) throw new Refused("Unknown sex " + code);
        return List.of("male", "female", "unknown").get(i);
    }

    private static String age(String value, String unit) {
        if (blank(value)) return "";
        int n = blank(unit) ? 4 : number(unit, "age_units");
        if (n < 1 || n >= UNITS.length) throw new Refused("Unknown age unit " + unit);
        return value.trim() + " " + UNITS[n];
    }

    /** Ids from ["1","2"] or [{"<objKey>":"1"},...]. */
    private static List<String> ids(String json, String objKey) {
        List<String> out = new ArrayList<>();
        if (blank(json)) return out;
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                if (e.isJsonObject()) e = e.getAsJsonObject().get(objKey);
                if (e != null && !e.isJsonNull()) out.add(e.getAsString());
            }
        } catch (RuntimeException ex) {
            throw new Refused("Not a list: " + json);
        }
        return out;
    }

    /** Text of [{"drug_id","dose"}]; every drug must be known. */
    private String drugs(String json) {
        List<String> parts = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                String id = e.getAsJsonObject().get("drug_id").getAsString();
                JsonElement dose = e.getAsJsonObject().get("dose");
                Map<String, String> drug = find(d.drugs, "id", id);
                if (drug == null) throw new Refused("Unknown drug " + id);
                parts.add(drug.get("name") + " " + (dose == null || dose.isJsonNull() ? "" : dose.getAsString() + " ") + drug.get("doseunits"));
            }
        } catch (Refused r) {
            throw r;
        } catch (RuntimeException ex) {
            throw new Refused("Not a list of drugs: " + json);
        }
        if (parts.isEmpty()) throw new Refused("No drug given");
        return String.join(", ", parts);
    }

    private static <T> List<T> page(List<T> all, String page, String limit, int defLimit) {
        int size = Math.max(1, parse(limit, defLimit)), from = (Math.max(1, parse(page, 1)) - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static int parse(String s, int def) {
        try {
            return blank(s) ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static int nextId(List<String> ids) {
        return ids.stream().mapToInt(s -> parse(s, 0)).max().orElse(0) + 1;
    }

    private static Map<String, Object> result(String result, String message) { return map("result", result, "message", message); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String label(Animal a) { return blank(a.identification) ? a.nationalCode : a.identification; }
    private static boolean has(String hay, String term) { return blank(term) || (hay != null && hay.toLowerCase(Locale.ROOT).contains(term.trim().toLowerCase(Locale.ROOT))); }
    private static boolean blank(String s) { return s == null || s.isBlank(); }
    private static String nz(String s) { return s == null ? "" : s; }
    private static String trim(String s) { return s == null ? "" : s.trim(); }
}
