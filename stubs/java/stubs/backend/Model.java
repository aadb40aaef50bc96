// Stand-in back end (stubs.backend): the GraphQL data model. Channels, EPG, VOD, stripes and the
// household come from backend-data.json; favourites, bookmarks, recordings, devices, PINs and
// purchases are the server's state. Every answer is walked from these by Gql.
package stubs.backend;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("unchecked")
final class Model implements Gql.Resolver {
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final BackEnd be;
    final Gql gql;
    private final Map<String, Object> data;
    private final Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> programmes = new LinkedHashMap<>();
    private final List<Map<String, Object>> channels;

    // state
    final Map<String, Map<String, Object>> devices = new ConcurrentHashMap<>();
    final Set<String> paid = ConcurrentHashMap.newKeySet();
    private final Set<String> favourites = ConcurrentHashMap.newKeySet();
    final Map<String, Integer> bookmarks = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> recordings = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    /** The household of the caller being answered (recordings and their quota are per household). */
    private final ThreadLocal<String> callerHousehold = new ThreadLocal<>();
    private final Map<String, Map<String, Object>> entitlements = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> playbacks = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> channelPrefs = new ConcurrentHashMap<>();
    private final Map<String, String> foreignDeletions = new ConcurrentHashMap<>();
    private final Map<String, Object> household;
    /** Every household by id: the data's household (demo's, the one all others default to) and its further households. */
    private final Map<String, Map<String, Object>> households = new LinkedHashMap<>();
    private final List<Map<String, Object>> channelLists = new java.util.concurrent.CopyOnWriteArrayList<>();

    Model(BackEnd be) {
        this.be = be;
        this.data = be.data;
        this.gql = new Gql((Map<String, List<String>>) (Object) data.get("interfaces"));
        household = sync((Map<String, Object>) data.get("household"));
        households.put((String) household.get("id"), household);
        for (Map<String, Object> h : list(data.get("households"))) households.put((String) h.get("id"), sync(h));
        for (Map<String, Object> d : list(data.get("devices"))) devices.put((String) d.get("id"), sync(d));
        for (Map<String, Object> p : list(data.get("programmes"))) programmes.put((String) p.get("id"), p);
        channels = list(data.get("channels"));
        for (Map<String, Object> l : list(data.get("channelLists"))) channelLists.add(sync(l));
        index("channels", "Channel");
        index("vodAssets", "VODAsset");
        index("vodSeries", "VODSeries");
        index("vodFolders", "VODFolder");
        index("vodProducts", "VODProduct");
        index("parentalRatings", "ParentalRating");
        for (Map<String, Object> r : list(data.get("recordings"))) seedRecording(r);
    }

    private static Map<String, Object> sync(Map<String, Object> m) {
        return java.util.Collections.synchronizedMap(new LinkedHashMap<>(m));
    }

    private void index(String key, String type) {
        for (Map<String, Object> m : list(data.get(key))) { m.put("__typename", type); byId.put((String) m.get("id"), m); }
    }

    static List<Map<String, Object>> list(Object o) { return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o; }

    static String iso(long epochSec) { return ISO.format(Instant.ofEpochSecond(epochSec)); }

    static long now() { return System.currentTimeMillis() / 1000; }

    static long seconds(Object date) {
        if (date instanceof Number n) return n.longValue() > 100_000_000_000L ? n.longValue() / 1000 : n.longValue();
        return Instant.parse(String.valueOf(date)).getEpochSecond();
    }

    static int num(Object o, int dflt) { return o instanceof Number n ? n.intValue() : dflt; }

    static Map<String, Object> obj(String type, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (type != null) m.put("__typename", type);
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    Map<String, Object> user(String name) {
        for (Map<String, Object> u : list(data.get("users"))) if (u.get("user").equals(name)) return u;
        return null;
    }

    Map<String, String> translations(String lang) {
        Map<String, String> en = (Map<String, String>) ((Map<String, Object>) data.get("translations")).get("en");
        Map<String, String> own = (Map<String, String>) ((Map<String, Object>) data.get("translations")).getOrDefault(lang, Map.of());
        Map<String, String> out = new LinkedHashMap<>();
        for (Object key : (List<Object>) data.get("translationKeys")) {
            String k = (String) key;
            String text = own.containsKey(k) ? own.get(k) : en.containsKey(k) ? en.get(k)
                    : k.charAt(0) + k.substring(1).toLowerCase(Locale.ROOT).replace('_', ' ');
            out.put(k, text);
        }
        out.putAll(own);
        return out;
    }

    // ------------------------------------------------------------------ generic fields

    Map<String, Object> image(String id, Map<String, Object> args) {
        Object w = args.get("width"), h = args.get("height");
        return obj("Image", "id", "img-" + id, "expiry", iso(now() + 3600), "url", be.imageUrl(id, w, h),
                "width", w == null ? null : w, "height", h == null ? null : h);
    }

    @Override
    public Object field(Map<String, Object> parent, String name, Map<String, Object> args) {
        String id = String.valueOf(parent.get("id"));
        switch (name) {
            case "expiry": return iso(now() + 3600);
            case "id": return parent.get("__typename") + "-" + Integer.toHexString(System.identityHashCode(parent));
            case "thumbnail": case "backgroundImage": case "logo": case "image": return image(id + "-" + name, args);
            case "parentalRating": case "productParentalRating":
                return parent.containsKey("rating") ? byId.get((String) parent.get("rating")) : byId.get("FSK0");
            default: return null;
        }
    }

    /** Pages a list the Relay way; cursors are the item positions. */
    static Map<String, Object> connection(String type, List<?> nodes, Map<String, Object> args) {
        Map<String, Object> page = args.get("pagination") instanceof Map<?, ?> p ? (Map<String, Object>) p : args;
        int from = page.get("after") != null ? Integer.parseInt(String.valueOf(page.get("after"))) + 1 : 0;
        int first = num(page.get("first"), nodes.size());
        int to = Math.min(nodes.size(), from + Math.max(0, first));
        List<Object> edges = new ArrayList<>();
        for (int i = from; i < to; i++) {
            Map<String, Object> node = (Map<String, Object>) nodes.get(i);
            edges.add(obj(type + "Edge", "id", type + "Edge-" + node.get("id"), "cursor", String.valueOf(i),
                    "channelListNumber", node.get("number"), "node", node));
        }
        return obj(type + "Connection", "id", type + "Connection", "totalCount", nodes.size(), "edges", edges,
                "pageInfo", obj("PageInfo", "hasNextPage", to < nodes.size(), "hasPreviousPage", from > 0,
                        "startCursor", from < to ? String.valueOf(from) : null, "endCursor", from < to ? String.valueOf(to - 1) : null));
    }

    static Map<String, Object> items(String type, List<?> items) {
        return obj(type, "id", type, "itemCount", items.size(), "totalCount", items.size(), "items", items);
    }

    // ------------------------------------------------------------------ channels and EPG

    private Map<String, Object> channel(String id) {
        Map<String, Object> c = byId.get(id);
        return c == null || !"Channel".equals(c.get("__typename")) ? null : channelView(c);
    }

    private Map<String, Object> channelView(Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        String id = (String) c.get("id");
        v.put("defaultNumber", c.get("number"));
        v.put("userInfo", obj("ChannelUserInfo", "id", "cui-" + id, "subscribed", !Boolean.FALSE.equals(c.get("subscribed"))));
        v.put("personalInfo", (Gql.Fn) a -> {
            Map<String, String> pref = channelPrefs.getOrDefault(id, Map.of());
            return obj("PersonalChannelInfo", "id", "pci-" + id, "blocked", false,
                    "audioLanguage", pref.get("audioLanguage"), "subtitleLanguage", pref.get("subtitleLanguage"));
        });
        v.put("entitlements", obj("ChannelEntitlements", "householdConfirmedReplayPermissions", true));
        v.put("events", (Gql.Fn) a -> {
            long start = a.get("start") != null ? seconds(a.get("start")) : now();
            long dur = num(a.get("duration"), 6 * 3600);
            return items("EventCatalog", events(c, start, start + dur));
        });
        return v;
    }

    /** The channel's programmes that overlap [from, to): its schedule repeats from the epoch. */
    List<Map<String, Object>> events(Map<String, Object> c, long from, long to) {
        List<Object> schedule = (List<Object>) c.get("schedule");
        long cycle = 0;
        for (Object p : schedule) cycle += 60L * num(programmes.get(p).get("minutes"), 30);
        long offset = 60L * num(c.get("offsetMinutes"), 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (long cs = Math.floorDiv(from - offset, cycle) * cycle + offset; cs < to; cs += cycle) {
            long s = cs;
            for (Object p : schedule) {
                Map<String, Object> prog = programmes.get(p);
                long e = s + 60L * num(prog.get("minutes"), 30);
                if (e > from && s < to) out.add(eventView(c, prog, s, e));
                s = e;
            }
        }
        return out;
    }

    Map<String, Object> event(String id) {
        String[] parts = id.split(":");
        if (parts.length != 3 || !parts[0].equals("ev")) return null;
        Map<String, Object> c = byId.get(parts[1]);
        long s = Long.parseLong(parts[2]);
        for (Map<String, Object> e : events(c, s, s + 1)) if (e.get("id").equals(id)) return e;
        return null;
    }

    private Map<String, Object> eventView(Map<String, Object> c, Map<String, Object> prog, long s, long e) {
        String id = "ev:" + c.get("id") + ":" + s;
        long replay = 7 * 86400L;
        Map<String, Object> v = obj("Event", "id", id, "eventId", id, "title", prog.get("title"),
                "start", iso(s), "end", iso(e), "blackout", false, "ppv", false,
                "startOverTVBeforeTime", num(c.get("beforeTime"), 0), "startOverTVAfterTime", num(c.get("afterTime"), 0),
                "rating", prog.getOrDefault("rating", c.get("rating")), "channelId", c.get("id"), "programmeId", prog.get("id"));
        v.put("channel", (Gql.Fn) a -> channelView(c));
        v.put("metadata", metadata(id, prog));
        // The app reads networkRecording as "recordable" and locks replay while it is set: only
        // programmes that haven't ended can be recorded; ended ones replay within the catch-up window.
        // restartTV (start over) only while on air: with it an ended programme's Play would tune the live channel.
        v.put("entitlements", obj("EventEntitlements", "id", "ee-" + id, "catchupTV", s <= now() && e > now() - replay,
                "catchupTVAvailableUntil", iso(e + replay), "restartTV", s <= now() && e > now(), "pauseLiveTV", true,
                "networkRecording", e > now(), "networkRecordingPlannableUntil", iso(e + replay),
                "ppvTV", false, "needsConcurrencyToken", false));
        v.put("personalInfo", (Gql.Fn) a -> personal("PersonalEventInfo", id, a));
        v.put("relatedContent", obj("ContentFolderList", "id", "rel-" + id, "folders",
                (Gql.Fn) x -> connection("ContentFolder", folders(list0(c.get("related"))), x)));
        return v;
    }

    private Map<String, Object> metadata(String id, Map<String, Object> p) {
        String full = String.valueOf(p.getOrDefault("description", p.get("title")));
        Map<String, Object> m = obj("EventMetadata", "id", "md-" + id, "title", p.get("title"),
                "originalTitle", p.getOrDefault("originalTitle", p.get("title")), "fullDescription", full,
                "country", p.getOrDefault("country", ""), "year", p.get("year"),
                "actors", p.getOrDefault("actors", List.of()), "directors", p.getOrDefault("directors", List.of()),
                "audioLanguages", p.getOrDefault("audioLanguages", List.of("bul")),
                "subtitleLanguages", p.getOrDefault("subtitleLanguages", List.of()),
                "genre", obj("Genre", "id", "genre-" + p.get("genre"), "title", p.get("genre")),
                "ratings", List.of(), "seriesInfo", null, "episodeInfo", null);
        m.put("shortDescription", (Gql.Fn) a -> {
            int max = num(a.get("maxLength"), full.length());
            return full.length() <= max ? full : full.substring(0, max);
        });
        if (p.get("series") != null) {
            m.put("seriesInfo", obj("SeriesInfo", "id", p.get("series"), "title", p.getOrDefault("seriesTitle", p.get("title"))));
            m.put("episodeInfo", obj("EpisodeInfo", "id", "ep-" + id, "number", p.get("episode"), "season", p.get("season"),
                    "title", p.getOrDefault("episodeTitle", p.get("title"))));
        }
        return m;
    }

    /** personalInfo of an event, recording, asset or product: favourite, bookmark, recordings. */
    private Map<String, Object> personal(String type, String id, Map<String, Object> args) {
        Integer pos = bookmarks.get(id);
        Map<String, Object> m = obj(type, "id", "pi-" + id, "favourited", favourites.contains(id),
                "bookmark", pos == null ? null : obj("Bookmark", "id", "bm-" + id, "position", pos, "audio", null, "subtitle", null,
                        "expiry", iso(now() + 30 * 86400L)),
                "partOfSeriesRecording", false, "seasonCancelled", false, "seriesCancelled", false,
                "seriesHasCompletedRecordings", false);
        m.put("recordings", (Gql.Fn) a -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : mine()) if (r.get("eventId").equals(id)) out.add(recordingView(r));
            return out;
        });
        return m;
    }

    // ------------------------------------------------------------------ TV series (from the EPG)

    /** Events of a TV series over the EPG window (a week back, a week ahead). */
    private List<Map<String, Object>> seriesEvents(String seriesId, long from, long to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : channels)
            for (Map<String, Object> e : events(c, from, to))
                if (seriesId.equals(programmes.get(e.get("programmeId")).get("series"))) out.add(e);
        return out;
    }

    private String seriesOf(String eventId) {
        Map<String, Object> e = event(eventId);
        return e == null ? null : (String) programmes.get(e.get("programmeId")).get("series");
    }

    private Map<String, Object> tvSeries(String id) {
        List<Map<String, Object>> eps = seriesEvents(id, now() - 7 * 86400L, now() + 7 * 86400L);
        if (eps.isEmpty()) return null;
        Map<String, Object> first = eps.get(0);
        Map<String, Object> prog = programmes.get(first.get("programmeId"));
        Map<String, Object> v = obj("Series", "id", id, "title", prog.getOrDefault("seriesTitle", prog.get("title")), "subtitle", prog.get("genre"),
                "episodeCount", eps.size(), "rating", first.get("rating"), "groupingInfos", List.of());
        v.put("channel", (Gql.Fn) a -> channel((String) first.get("channelId")));
        v.put("content", obj("SeriesContent", "kind", "EVENTS", "title", v.get("title"), "items", (Gql.Fn) a -> connection("ContentItem", eps, a)));
        return v;
    }

    // ------------------------------------------------------------------ recordings

    private Map<String, Object> recordingView(Map<String, Object> r) {
        Map<String, Object> v = new LinkedHashMap<>(r);
        long s = seconds(r.get("start")), e = seconds(r.get("end"));
        v.put("__typename", "NetworkRecording");
        v.put("status", e <= now() ? "COMPLETED" : s <= now() ? "IN_PROGRESS" : "PLANNED");
        v.put("availableUntil", iso(e + 365 * 86400L));
        v.put("size", (e - s));
        v.put("deleteProtected", false);
        v.put("channelName", byId.get((String) r.get("channelId")).get("title"));
        v.put("channel", (Gql.Fn) a -> channel((String) r.get("channelId")));
        v.put("event", (Gql.Fn) a -> event((String) r.get("eventId")));
        v.put("personalInfo", (Gql.Fn) a -> {
            Map<String, Object> pi = personal("PersonalRecordingInfo", (String) r.get("id"), a);
            pi.put("partOfSeriesRecording", r.get("series") != null);
            return pi;
        });
        return v;
    }

    /** Ends a series recording: cancelling drops the planned episodes, deleting drops them all. */
    private Map<String, Object> dropSeries(Map<String, Object> a, boolean plannedOnly) {
        String series = seriesOf(String.valueOf(input(a).get("eventId")));
        List<Object> events = new ArrayList<>();
        for (Map<String, Object> r : mine())
            if (series != null && series.equals(r.get("series")) && (!plannedOnly || seconds(r.get("start")) > now())) {
                recordings.remove((String) r.get("id"));
                events.add(event((String) r.get("eventId")));
            }
        return obj("SeriesRecordingPayload", "events", events);
    }

    /** A playback heartbeat (the HttpHeartbeat URL); false when the session is unknown or stopped. */
    boolean beat(String sessionId) {
        Map<String, Object> p = sessionId == null ? null : playbacks.get(sessionId);
        if (p != null) p.put("lastBeat", now());
        return p != null;
    }

    private Map<String, Object> quota() {
        long used = 0;
        for (Map<String, Object> r : mine()) used += seconds(r.get("end")) - seconds(r.get("start"));
        Object allowed = household.get("id").equals(callerHousehold.get()) ? household.get("recordingSeconds")
                : ((Map<String, Object>) data.getOrDefault("recordingQuotas", Map.of())).get(callerHousehold.get());
        return obj("Quota", "id", "quota", "kind", "NETWORK", "allowed", num(allowed, 0), "used", used);
    }

    /** The recordings of the caller's household, the latest made first. */
    private List<Map<String, Object>> mine() {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (recordings) {
            for (Map<String, Object> r : recordings.values()) if (r.get("household").equals(callerHousehold.get())) out.add(0, r);
        }
        return out;
    }

    /** Stores a recording under its household's name: "rec-" + household + "-" + event id. */
    private Map<String, Object> putRecording(String hh, Map<String, Object> e, String series) {
        String id = "rec-" + hh + "-" + ((String) e.get("id")).replace(':', '-');
        recordings.put(id, obj(null, "id", id, "household", hh, "eventId", e.get("id"), "channelId", e.get("channelId"),
                "start", e.get("start"), "end", e.get("end"), "series", series));
        return recordings.get(id);
    }

    /**
     * A recording from the data: the airing of its programme on its channel in the cycle that starts
     * "from" seconds from now (or, without a programme, the event on air then); with "series", every
     * episode of that event's series from then to a day after it.
     */
    private void seedRecording(Map<String, Object> r) {
        Map<String, Object> c = byId.get((String) r.get("channel"));
        long at = now() + num(r.get("from"), 0);
        for (Map<String, Object> e : events(c, at, at + (r.get("programme") == null ? 1 : 86400L))) {
            if (r.get("programme") != null && !r.get("programme").equals(e.get("programmeId"))) continue;
            String series = Boolean.TRUE.equals(r.get("series")) ? (String) programmes.get(e.get("programmeId")).get("series") : null;
            if (series == null) { putRecording((String) r.get("household"), e, null); return; }
            for (Map<String, Object> ep : seriesEvents(series, seconds(e.get("start")), seconds(e.get("start")) + 86400L))
                putRecording((String) r.get("household"), ep, series);
            return;
        }
    }

    // ------------------------------------------------------------------ VOD

    /** Any catalogue item (asset, series, folder, product, event, recording) by id, as a view. */
    Map<String, Object> item(String id) {
        if (id == null) return null;
        if (id.startsWith("ev:")) return event(id);
        if (recordings.containsKey(id)) return recordingView(recordings.get(id));
        Map<String, Object> m = byId.get(id);
        if (m == null) return null;
        return switch ((String) m.get("__typename")) {
            case "VODAsset" -> assetView(m);
            case "VODSeries" -> seriesView(m);
            case "VODFolder" -> folderView(m);
            case "VODProduct" -> productView(m);
            case "Channel" -> channelView(m);
            default -> m;
        };
    }

    private List<Map<String, Object>> items(List<Object> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : ids) { Map<String, Object> v = item((String) id); if (v != null) out.add(v); }
        return out;
    }

    private Map<String, Object> assetView(Map<String, Object> a) {
        Map<String, Object> v = new LinkedHashMap<>(a);
        String id = (String) a.get("id");
        v.put("metadata", metadata(id, a));
        v.put("fullTitle", a.get("title"));
        v.put("trailers", items("TrailerCatalog", trailers(a)));
        v.put("personalInfo", (Gql.Fn) x -> personal("PersonalVODInfo", id, x));
        v.put("entitlements", (Gql.Fn) x -> {
            List<Object> out = new ArrayList<>();
            for (Object pid : (List<Object>) a.getOrDefault("products", List.of())) {
                Map<String, Object> p = byId.get((String) pid);
                boolean free = "FREE".equals(p.get("kind"));
                boolean owned = free || paid.contains(pid);
                out.add(obj("VODAssetEntitlement", "id", "ent-" + id + "-" + pid, "playback", owned, "temporary", !owned,
                        "playbackAvailableUntil", owned ? iso(now() + 2 * 86400L) : null, "product", productView(p)));
            }
            return items("VODAssetEntitlementCatalog", out);
        });
        v.put("relatedContent", obj("ContentFolderList", "id", "rel-" + id, "folders",
                (Gql.Fn) x -> connection("ContentFolder", folders(list0(a.get("related"))), x)));
        boolean owned = false;
        Object price = null;
        for (Object pid : list0(a.get("products"))) {
            Map<String, Object> p = byId.get((String) pid);
            owned |= "FREE".equals(p.get("kind")) || paid.contains(pid);
            if (price == null || ((Number) p.get("amount")).doubleValue() < ((Number) price).doubleValue()) price = p.get("amount");
        }
        v.put("price", price);
        v.put("playback", owned);
        v.put("playbackAvailableUntil", owned ? iso(now() + 2 * 86400L) : null);
        v.put("playbackAvailableForSeconds", owned ? 2 * 86400 : 0);
        v.put("releaseYear", a.get("year"));
        v.put("subTitle", a.getOrDefault("episodeTitle", ""));
        v.put("formatCodes", List.of());
        v.put("onlyInMobile", false);
        v.put("availableGeoblocking", false);
        v.put("metadataId", "md-" + id);
        v.put("previews", List.of());
        v.put("genres", List.of(obj("Genre", "title", a.get("genre"))));
        v.put("categories", List.of());
        v.put("responsibles", List.of());
        v.put("extended", obj("VODExtended", "metadataId", "md-" + id, "directors", a.getOrDefault("directors", List.of()),
                "origins", List.of(a.getOrDefault("country", "")), "audioLanguages", List.of("bul"), "subtitleLanguages", List.of()));
        v.put("bookmark", bookmarks.containsKey(id) ? obj("Bookmark", "position", bookmarks.get(id)) : null);
        v.put("viewed", bookmarks.containsKey(id));
        v.put("favorite", favourites.contains(id));
        return v;
    }

    /** An asset's trailers ({id, title} in its data). */
    private static List<Map<String, Object>> trailers(Map<String, Object> a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object t : list0(a.get("trailers"))) out.add(obj("Trailer", "id", ((Map<String, Object>) t).get("id"), "title", ((Map<String, Object>) t).get("title")));
        return out;
    }

    private static List<Object> list0(Object o) { return o == null ? List.of() : (List<Object>) o; }

    private Map<String, Object> productView(Map<String, Object> p) {
        Map<String, Object> v = new LinkedHashMap<>(p);
        String id = (String) p.get("id");
        boolean owned = "FREE".equals(p.get("kind")) || paid.contains(id);
        v.put("price", obj("Price", "id", "price-" + id, "amount", p.get("amount"), "currency", p.get("currency"), "hasCoupon", false));
        v.put("entitlement", owned ? obj("ProductEntitlement", "id", "pe-" + id, "availableUntil", iso(now() + 2 * 86400L)) : null);
        v.put("packageProduct", false);
        v.put("purchaseInfo", obj("PurchaseInfo", "id", "pu-" + id, "status", owned ? "PURCHASED" : "NOT_PURCHASED"));
        v.put("personalInfo", (Gql.Fn) x -> personal("PersonalProductInfo", id, x));
        return v;
    }

    private List<Map<String, Object>> episodes(String seriesId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : list(data.get("vodAssets"))) if (seriesId.equals(a.get("series"))) out.add(assetView(a));
        out.sort((x, y) -> num(x.get("season"), 0) * 1000 + num(x.get("episode"), 0) - num(y.get("season"), 0) * 1000 - num(y.get("episode"), 0));
        return out;
    }

    private Map<String, Object> seriesView(Map<String, Object> s) {
        Map<String, Object> v = new LinkedHashMap<>(s);
        List<Map<String, Object>> eps = episodes((String) s.get("id"));
        Map<Integer, Integer> seasons = new java.util.TreeMap<>();
        Map<Integer, Integer> firstIndex = new java.util.TreeMap<>();
        for (int i = 0; i < eps.size(); i++) {
            int n = num(eps.get(i).get("season"), 1);
            seasons.merge(n, 1, Integer::sum);
            firstIndex.putIfAbsent(n, i);
        }
        List<Object> infos = new ArrayList<>();
        seasons.forEach((n, count) -> infos.add(obj("SeasonInfo", "number", n, "episodeCount", count,
                "cursor", String.valueOf(firstIndex.get(n)))));
        v.put("episodeCount", eps.size());
        v.put("seasonNumbers", new ArrayList<>(seasons.keySet()));
        v.put("seasonInfos", infos);
        v.put("content", obj("VODSeriesContent", "kind", "EPISODES", "items", (Gql.Fn) x -> connection("ContentItem", eps, x)));
        return v;
    }

    /** A folder's items: listed ids, or one of the computed kinds (favourites, recordings, ...). */
    private List<Map<String, Object>> folderItems(Map<String, Object> f) {
        String source = String.valueOf(f.get("source"));
        List<Map<String, Object>> out = new ArrayList<>();
        switch (source) {
            case "favourites" -> out.addAll(items(new ArrayList<>(favourites)));
            case "continueWatching" -> out.addAll(items(new ArrayList<>(bookmarks.keySet())));
            case "recordings" -> { for (Map<String, Object> r : mine()) out.add(recordingView(r)); }
            case "purchases" -> { for (Map<String, Object> a : list(data.get("vodAssets")))
                for (Object p : list0(a.get("products"))) if (paid.contains(p)) { out.add(assetView(a)); break; } }
            case "live" -> { for (Map<String, Object> c : channels) out.addAll(events(c, now(), now() + 1)); }
            default -> out.addAll(items(list0(f.get("items"))));
        }
        return out;
    }

    private Map<String, Object> folderView(Map<String, Object> f) {
        Map<String, Object> v = new LinkedHashMap<>(f);
        v.put("__typename", "VODFolder");
        v.put("kind", f.getOrDefault("kind", "VOD"));
        v.put("name", f.get("title"));
        v.put("refreshAt", iso(now() + 600));
        v.put("childCount", list0(f.get("items")).size());
        v.put("items", (Gql.Fn) x -> connection("ContentItem", folderItems(f), x));
        v.put("folders", (Gql.Fn) x -> connection("ContentFolder", folders(list0(f.get("folders"))), x));
        v.put("content", obj("ContentFolderList", "id", "fc-" + f.get("id"), "folders",
                (Gql.Fn) x -> connection("ContentFolder", folders(list0(f.get("folders"))), x)));
        v.put("useParentFolder", false);
        v.put("parentContentFolderList", null);
        return v;
    }

    private List<Map<String, Object>> folders(List<Object> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : ids) if (byId.get((String) id) != null) {
            Map<String, Object> f = folderView(byId.get((String) id));
            if (!"VODFolder".equals(byId.get((String) id).get("__typename"))) continue;
            f.put("__typename", "ContentFolder");
            out.add(f);
        }
        return out;
    }

    private Map<String, Object> folderList(String name) {
        List<Object> ids = (List<Object>) ((Map<String, Object>) data.get("stripes")).get(name);
        return obj("ContentFolderList", "id", "fl-" + name, "folders", (Gql.Fn) x -> connection("ContentFolder", folders(ids), x));
    }

    // ------------------------------------------------------------------ household

    /** The household of the token's user (a user whose household the data does not list has the data's household). */
    private Map<String, Object> household(BackEnd.Token t) {
        for (Map<String, Object> u : list(data.get("users")))
            if (u.get("id").equals(t.userId())) return households.getOrDefault(u.get("household"), household);
        return household;
    }

    private Map<String, Object> me(BackEnd.Token t) {
        Map<String, Object> household = household(t);
        Map<String, Object> u = null;
        for (Map<String, Object> x : list(data.get("users"))) if (x.get("id").equals(t.userId())) u = x;
        List<Object> devs = new ArrayList<>();
        for (Map<String, Object> d : devices.values()) if (d.get("household").equals(household.get("id"))) devs.add(deviceView(d));
        Map<String, Object> h = new LinkedHashMap<>(household);
        h.put("__typename", "Household");
        h.put("community", communityOf((String) household.get("communityId")));
        h.put("profiles", items("ProfileCatalog", profiles(household)));
        h.put("devices", items("DeviceCatalog", devs));
        h.put("onboardingInfo", obj("HouseholdOnboardingInfo", "id", "hoi", "masterPincodeStepCompleted", household.get("masterPincodeStepCompleted"),
                "communityStepCompleted", household.get("communityStepCompleted"), "privacyStepCompleted", household.get("privacyStepCompleted"),
                "replayStepCompleted", household.get("replayStepCompleted")));
        Map<String, Object> device = devices.get(t.deviceId());
        return obj("Identity", "id", t.userId(), "userName", u == null ? null : u.get("name"), "household", h,
                "device", device == null ? null : deviceView(device));
    }

    private List<Object> profiles(Map<String, Object> household) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : list(household.get("profiles"))) {
            Map<String, Object> v = new LinkedHashMap<>(p);
            v.put("__typename", "Profile");
            v.put("permissions", obj("ProfilePermissions", "maskContent", Boolean.TRUE.equals(p.get("maskContent")),
                    "parentalRating", byId.get((String) p.getOrDefault("rating", "FSK18"))));
            v.put("preferences", obj("ProfilePreferences", "trackViewingBehaviour", true,
                    "firstAudioLanguage", p.getOrDefault("firstAudioLanguage", "bul"), "secondAudioLanguage", p.getOrDefault("secondAudioLanguage", "eng"),
                    "firstSubtitleLanguage", p.getOrDefault("firstSubtitleLanguage", "bul"), "secondSubtitleLanguage", p.getOrDefault("secondSubtitleLanguage", "eng"),
                    "hardOfHearing", false, "visuallyImpaired", false));
            v.put("onboardingInfo", obj("ProfileOnboardingInfo", "id", "poi-" + p.get("id"),
                    "ageRatingStepCompleted", p.get("ageRatingStepCompleted"), "privacyStepCompleted", p.get("privacyStepCompleted")));
            out.add(v);
        }
        return out;
    }

    private Map<String, Object> communityOf(String id) {
        for (Map<String, Object> c : list(data.get("communities"))) if (c.get("id").equals(id)) {
            Map<String, Object> v = new LinkedHashMap<>(c);
            v.put("__typename", "Community");
            v.put("expiry", iso(now() + 86400));
            return v;
        }
        return null;
    }

    private Map<String, Object> deviceView(Map<String, Object> d) {
        Map<String, Object> v = new LinkedHashMap<>(d);
        v.put("__typename", "Device");
        v.put("clientGeneratedId", d.get("id"));
        for (Map<String, Object> l : list(data.get("languages"))) if (l.get("id").equals(d.getOrDefault("languageId", "lang-bg"))) {
            Map<String, Object> lv = new LinkedHashMap<>(l);
            lv.put("__typename", "Language");
            v.put("language", lv);
        }
        v.put("renameable", true);
        v.put("removable", true);
        // A device the data locks for some days may be removed that many days from now (less half a day).
        v.put("removableFrom", d.get("lockedDays") == null ? null : iso(now() + num(d.get("lockedDays"), 0) * 86400L - 43200));
        v.put("registrationTime", iso(num(d.get("registered"), 0)));
        v.put("activeProfile", ((List<Object>) profiles(households.getOrDefault(d.get("household"), household))).get(0));
        return v;
    }

    // ------------------------------------------------------------------ operations

    Map<String, Object> execute(String doc, String opName, Map<String, Object> vars, BackEnd.Token t) {
        Gql.Op op = Gql.parse(doc, opName);
        Map<String, Object> u = null;
        for (Map<String, Object> x : list(data.get("users"))) if (t != null && x.get("id").equals(t.userId())) u = x;
        callerHousehold.set(u == null ? null : (String) u.get("household"));
        Map<String, Object> root = op.kind.equals("mutation") ? mutations(t) : queries(t);
        root.put("__typename", op.kind.equals("mutation") ? "Mutation" : "Query");
        return gql.execute(op, vars, root, this);
    }

    private static Gql.Error error(String code, String msg) { return new Gql.Error(code, msg); }

    /** The error code the app reads as a full recording quota. */
    private static final String QUOTA_EXCEEDED = "0x02000900";

    private Map<String, Object> queries(BackEnd.Token t) {
        Map<String, Object> household = household(t);
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("me", (Gql.Fn) a -> me(t));
        q.put("languages", (Gql.Fn) a -> items("LanguageCatalog", tagged(list(data.get("languages")), "Language")));
        q.put("availableCommunities", (Gql.Fn) a -> items("CommunityCatalog", tagged(list(data.get("communities")), "Community")));
        q.put("checkForeignDeviceDeletionStatus", (Gql.Fn) a ->
                obj("ForeignDeviceDeletion", "status", foreignDeletions.getOrDefault(String.valueOf(a.get("clientGeneratedDeviceId")), "NOT_ALLOWED")));
        q.put("channelLists", (Gql.Fn) a -> channelListCatalog(t));
        q.put("channelList", (Gql.Fn) a -> {
            Map<String, Object> l = channelListById(a.get("id"));
            return l == null ? null : channelListView(l);
        });
        q.put("initialChannelList", (Gql.Fn) a -> {
            for (Map<String, Object> l : channelLists)
                if (l.get("id").equals(household.getOrDefault("initialChannelList", l.get("id")))) return channelListView(l);
            return null;
        });
        q.put("channels", (Gql.Fn) a -> {
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> c : channels) all.add(channelView(c));
            return connection("Channel", all, a);
        });
        q.put("channel", (Gql.Fn) a -> channel((String) a.get("id")));
        q.put("event", (Gql.Fn) a -> event((String) a.get("id")));
        q.put("recording", (Gql.Fn) a -> mine().contains(recordings.get(a.get("id"))) ? recordingView(recordings.get(a.get("id"))) : null);
        q.put("recordings", (Gql.Fn) a -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : mine()) out.add(recordingView(r));
            return connection("Recording", out, a);
        });
        q.put("recordingQuota", (Gql.Fn) a -> quota());
        q.put("homeRows", (Gql.Fn) a -> folderList("home"));
        q.put("myLibrary", (Gql.Fn) a -> folderList("myLibrary"));
        q.put("vodRootContentFolderList", (Gql.Fn) a -> folderList("videoLibrary"));
        q.put("contentFolder", (Gql.Fn) a -> item((String) a.get("id")));
        q.put("folder", (Gql.Fn) a -> item((String) a.get("id")));
        q.put("vodFolder", (Gql.Fn) a -> item((String) a.get("id")));
        q.put("vodAsset", (Gql.Fn) a -> item((String) a.get("id")));
        q.put("vodItem", (Gql.Fn) a -> {
            Map<String, Object> v = item((String) a.get("id"));
            return v != null && "VODAsset".equals(v.get("__typename")) ? v : null;
        });
        q.put("series", (Gql.Fn) a -> tvSeries(String.valueOf(a.get("id"))));
        q.put("vodSeries", (Gql.Fn) a -> item((String) a.get("id")));
        q.put("favourites", (Gql.Fn) a -> items("FavouriteCatalog", items(new ArrayList<>(favourites))));
        q.put("upsellProducts", (Gql.Fn) a -> {
            Map<String, Object> asset = byId.get(String.valueOf(a.get("objectId")));
            return items("ProductCatalog", asset == null ? List.of() : items(list0(asset.get("products"))));
        });
        q.put("checkPincode", (Gql.Fn) a -> String.valueOf(household(t).get("masterPincode")).equals(a.get("pincode")));
        q.put("search", (Gql.Fn) a -> search(String.valueOf(a.get("keyword"))));
        q.put("searchKeywords", (Gql.Fn) a -> {
            List<Object> words = new ArrayList<>();
            String in = String.valueOf(a.get("input")).toLowerCase(Locale.ROOT);
            List<Map<String, Object>> all = new ArrayList<>(byId.values());
            all.addAll(programmes.values());
            for (Map<String, Object> m : all)
                if (m.get("title") != null && !words.contains(m.get("title")) && String.valueOf(m.get("title")).toLowerCase(Locale.ROOT).contains(in)) words.add(m.get("title"));
            return obj("SearchKeywords", "items", words);
        });
        return q;
    }

    private static List<Object> tagged(List<Map<String, Object>> in, String type) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : in) { Map<String, Object> v = new LinkedHashMap<>(m); v.put("__typename", type); out.add(v); }
        return out;
    }

    /** The operator's lists (no household) and the caller's household's own. */
    private Map<String, Object> channelListCatalog(BackEnd.Token t) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : channelLists)
            if (l.get("household") == null || l.get("household").equals(householdOf(t))) out.add(channelListView(l));
        return items("ChannelListCatalog", out);
    }

    private Object householdOf(BackEnd.Token t) {
        for (Map<String, Object> u : list(data.get("users"))) if (u.get("id").equals(t.userId())) return u.get("household");
        return null;
    }

    private Map<String, Object> channelListById(Object id) {
        for (Map<String, Object> l : channelLists) if (l.get("id").equals(id)) return l;
        return null;
    }

    private Map<String, Object> channelListView(Map<String, Object> l) {
        Map<String, Object> v = new LinkedHashMap<>(l);
        v.put("__typename", "ChannelList");
        List<Object> ids = l.get("channels") != null ? (List<Object>) l.get("channels") : null;
        List<Object> chans = new ArrayList<>();
        for (Map<String, Object> c : channels) if (ids == null || ids.contains(c.get("id"))) chans.add(channelView(c));
        v.put("itemCount", chans.size());
        v.put("channels", (Gql.Fn) a -> connection("ChannelListChannel", chans, a));
        return v;
    }

    private Map<String, Object> search(String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT);
        List<Map<String, Object>> vod = new ArrayList<>(), live = new ArrayList<>();
        for (Map<String, Object> m : byId.values()) {
            String type = (String) m.get("__typename");
            if ((type.equals("VODAsset") || type.equals("VODSeries")) && String.valueOf(m.get("title")).toLowerCase(Locale.ROOT).contains(k)) vod.add(item((String) m.get("id")));
        }
        for (Map<String, Object> c : channels)
            for (Map<String, Object> e : events(c, now() - 86400, now() + 86400))
                if (String.valueOf(e.get("title")).toLowerCase(Locale.ROOT).contains(k)) live.add(e);
        List<Object> folders = new ArrayList<>();
        // A group only where something matched: with none, the search page has nothing to show.
        if (!vod.isEmpty()) folders.add(obj("ContentFolder", "id", "search-vod", "title", "VOD", "kind", "SEARCH", "items", (Gql.Fn) x -> connection("ContentItem", vod, x)));
        if (!live.isEmpty()) folders.add(obj("ContentFolder", "id", "search-tv", "title", "TV", "kind", "SEARCH", "items", (Gql.Fn) x -> connection("ContentItem", live, x)));
        return obj("ContentFolderList", "id", "search-" + keyword, "folders", (Gql.Fn) x -> connection("ContentFolder", folders, x));
    }

    private static Map<String, Object> input(Map<String, Object> a) {
        return a.get("input") instanceof Map<?, ?> m ? (Map<String, Object>) m : a;
    }

    private Map<String, Object> playback(String kind, String itemId, Map<String, Object> extra) {
        String sid = "ps-" + UUID.randomUUID();
        playbacks.put(sid, obj(null, "kind", kind, "item", itemId, "since", now()));
        Map<String, Object> info = obj("PlaybackInfo", "sessionId", sid, "url", be.url() + "/stream/" + kind + "/" + itemId + ".mpd",
                "deliveryKind", "STREAM", "endOfEpisodeOffset", null, "adPlaybackRestrictions", List.of(), "playbackRestrictions", List.of(),
                "heartbeat", obj("HttpHeartbeat", "url", be.url() + "/session/SessionHB?sid=" + sid, "interval", 60, "includeAuthHeaders", true));
        info.putAll(extra);
        return obj("PlaybackPayload", "playbackInfo", info);
    }

    private Map<String, Object> mutations(BackEnd.Token t) {
        Map<String, Object> household = household(t);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("createDevice", (Gql.Fn) a -> {
            Map<String, Object> in = input(a);
            String id = String.valueOf(in.getOrDefault("clientGeneratedDeviceId", in.get("deviceId")));
            Map<String, Object> u = null;
            for (Map<String, Object> x : list(data.get("users"))) if (x.get("id").equals(t.userId())) u = x;
            long mine = devices.values().stream().filter(d -> d.get("household").equals(household.get("id"))).count();
            if (u == null || mine >= num(household.get("maxNumberOfUnmanagedDevices"), 5))
                return obj("CreateDevicePayload", "success", false, "reauthenticate", false);
            devices.put(id, sync(obj(null, "id", id, "household", u.get("household"),
                    "deviceType", in.getOrDefault("deviceType", "SMART_TV_ANDROID_TV"), "name", in.getOrDefault("name", "Android TV"),
                    "languageId", in.getOrDefault("languageId", "lang-bg"), "registered", now())));
            return obj("CreateDevicePayload", "success", true, "reauthenticate", false);
        });
        m.put("deleteDevice", (Gql.Fn) a -> {
            String id = String.valueOf(input(a).get("id"));
            if (devices.remove(id) == null) throw error("0x02000501", "no device " + id);
            be.dropSessions(t.userId(), id);
            return obj("DeleteDevicePayload", "household", me(t).get("household"));
        });
        m.put("deleteForeignDevice", (Gql.Fn) a -> {
            String id = String.valueOf(input(a).getOrDefault("clientGeneratedDeviceId", input(a).get("deviceId")));
            Map<String, Object> d = devices.get(id);
            String status = d != null && Boolean.TRUE.equals(household.get("foreignDeviceDeletionAllowed")) ? "DELETED" : "NOT_ALLOWED";
            if (status.equals("DELETED")) devices.remove(id);
            foreignDeletions.put(id, status);
            return obj("DeleteForeignDevicePayload", "status", status.equals("DELETED") ? "PENDING" : status);
        });
        m.put("keepSessionAlive", (Gql.Fn) a -> obj("KeepSessionAlivePayload", "sessionTimeout", num(household.get("sessionTimeout"), 300)));
        m.put("logout", (Gql.Fn) a -> { be.dropSessions(t.userId(), t.deviceId()); return true; });
        m.put("playChannel", (Gql.Fn) a -> {
            String cid = String.valueOf(input(a).get("channelId"));
            Map<String, Object> c = channel(cid);
            if (c == null) throw error("0x03000001", "no channel " + cid);
            if (!Boolean.TRUE.equals(((Map<String, Object>) c.get("userInfo")).get("subscribed"))) throw error("0x03000404", "channel not subscribed");
            return playback("channel", cid, obj(null, "channel", c));
        });
        m.put("playVODAsset", (Gql.Fn) a -> {
            String id = String.valueOf(input(a).get("vodAssetId"));
            Map<String, Object> asset = item(id);
            if (asset == null) throw error("0x03000001", "no asset " + id);
            boolean owned = false;
            for (Object e : (List<Object>) ((Map<String, Object>) ((Gql.Fn) asset.get("entitlements")).apply(Map.of())).get("items"))
                owned |= Boolean.TRUE.equals(((Map<String, Object>) e).get("playback"));
            if (!owned) throw error("0x03000403", "not entitled to " + id);
            return playback("vod", id, obj(null, "vodAsset", asset));
        });
        m.put("playRecording", (Gql.Fn) a -> {
            String id = String.valueOf(input(a).get("recordingId"));
            if (!mine().contains(recordings.get(id))) throw error("0x03000001", "no recording " + id);
            Map<String, Object> r = recordingView(recordings.get(id));
            return playback("recording", id, obj(null, "recording", r, "start", r.get("start"), "end", r.get("end"),
                    "channel", channel((String) r.get("channelId"))));
        });
        Gql.Fn eventPlay = a -> {
            String id = String.valueOf(input(a).get("eventId"));
            Map<String, Object> e = event(id);
            if (e == null) throw error("0x03000001", "no event " + id);
            return playback("event", id, obj(null, "event", e, "streamStart", e.get("start"), "streamEnd", e.get("end")));
        };
        m.put("catchupEvent", eventPlay);
        m.put("restartEvent", eventPlay);
        m.put("playTrailer", (Gql.Fn) a -> {
            String id = String.valueOf(input(a).get("trailerId"));
            for (Map<String, Object> asset : list(data.get("vodAssets")))
                for (Map<String, Object> tr : trailers(asset)) if (id.equals(tr.get("id"))) return playback("trailer", id, obj(null, "trailer", tr));
            throw error("0x03000001", "no trailer " + id);
        });
        m.put("stopPlayback", (Gql.Fn) a -> obj("StopPlaybackPayload", "success", playbacks.remove(String.valueOf(input(a).get("sessionId"))) != null));
        m.put("createNetworkRecording", (Gql.Fn) a -> {
            String eid = String.valueOf(input(a).get("eventId"));
            Map<String, Object> e = event(eid);
            if (e == null) throw error("0x03000001", "no event " + eid);
            long len = seconds(e.get("end")) - seconds(e.get("start"));
            if (num(quota().get("used"), 0) + len > num(quota().get("allowed"), 0)) throw error(QUOTA_EXCEEDED, "recording quota exceeded");
            return obj("CreateNetworkRecordingPayload", "recording", recordingView(putRecording(callerHousehold.get(), e, null)), "quota", quota());
        });
        m.put("createNetworkSeriesRecording", (Gql.Fn) a -> {
            String series = seriesOf(String.valueOf(input(a).get("eventId")));
            if (series == null) throw error("0x03000001", "event is not part of a series");
            List<Object> made = new ArrayList<>();
            // The episodes of the coming day, all or none within the household's quota.
            List<Map<String, Object>> eps = seriesEvents(series, now(), now() + 86400L);
            long len = 0;
            for (Map<String, Object> e : eps) len += seconds(e.get("end")) - seconds(e.get("start"));
            if (num(quota().get("used"), 0) + len > num(quota().get("allowed"), 0)) throw error(QUOTA_EXCEEDED, "recording quota exceeded");
            for (Map<String, Object> e : eps) made.add(recordingView(putRecording(callerHousehold.get(), e, series)));
            return obj("CreateNetworkSeriesRecordingPayload", "recordings", made);
        });
        m.put("cancelNetworkSeriesRecording", (Gql.Fn) a -> dropSeries(a, true));
        m.put("deleteEpisodesOfNetworkSeriesRecording", (Gql.Fn) a -> dropSeries(a, false));
        m.put("changeProfilePermissions", (Gql.Fn) a -> {
            Map<String, Object> in = input(a);
            for (Map<String, Object> p : list(household.get("profiles")))
                if (p.get("id").equals(in.getOrDefault("profileId", p.get("id")))) {
                    if (in.get("parentalRatingId") != null) p.put("rating", in.get("parentalRatingId"));
                    if (in.get("maskContent") != null) p.put("maskContent", in.get("maskContent"));
                }
            return obj("ChangeProfilePermissionsPayload", "profile", profiles(household).get(0));
        });
        m.put("deleteChannelList", (Gql.Fn) a -> {
            channelLists.removeIf(l -> l.get("id").equals(a.get("channelListId")));
            return channelListCatalog(t);
        });
        m.put("moveChannelList", (Gql.Fn) a -> {
            for (Map<String, Object> l : new ArrayList<>(channelLists))
                if (l.get("id").equals(a.get("channelListId"))) {
                    channelLists.remove(l);
                    channelLists.add(Math.max(0, Math.min(channelLists.size(), num(a.get("position"), 0))), l);
                }
            return channelListCatalog(t);
        });
        m.put("changeChannelListName", (Gql.Fn) a -> {
            Map<String, Object> l = channelListById(input(a).getOrDefault("channelListId", input(a).get("id")));
            if (l == null) throw error("0x03000001", "no channel list");
            if (input(a).get("name") != null) l.put("name", input(a).get("name"));
            return obj("ChangeChannelListNamePayload", "channelList", channelListView(l));
        });
        m.put("createPersonalChannelList", (Gql.Fn) a -> {
            Map<String, Object> in = input(a);
            Map<String, Object> l = sync(obj(null, "id", "cl-" + UUID.randomUUID(), "name", in.get("name"), "kind", "SUBSCRIBER",
                    "channels", in.get("channels"), "household", householdOf(t)));
            channelLists.add(l);
            return obj("CreatePersonalChannelListPayload", "channelList", channelListView(l));
        });
        m.put("setChannelListChannels", (Gql.Fn) a -> {
            Map<String, Object> l = channelListById(input(a).getOrDefault("channelListId", input(a).get("id")));
            if (l == null) throw error("0x03000001", "no channel list");
            if (input(a).get("channels") != null) l.put("channels", input(a).get("channels"));
            return obj("SetChannelListChannelsPayload", "channelList", channelListView(l));
        });
        m.put("deleteRecording", (Gql.Fn) a -> {
            Map<String, Object> r = recordings.get(String.valueOf(input(a).get("recordingId")));
            if (!mine().contains(r)) throw error("0x03000001", "no recording");
            recordings.remove((String) r.get("id"));
            return obj("DeleteRecordingPayload", "event", event((String) r.get("eventId")), "quota", quota());
        });
        m.put("setEventBookmark", (Gql.Fn) a -> {
            String id = String.valueOf(input(a).get("eventId"));
            bookmarks.put(id, num(input(a).get("position"), 0));
            return obj("SetEventBookmarkPayload", "event", event(id));
        });
        m.put("setVODBookmark", (Gql.Fn) a -> {
            String id = String.valueOf(input(a).get("vodAssetId"));
            bookmarks.put(id, num(input(a).get("position"), 0));
            return obj("SetVODBookmarkPayload", "vodAsset", item(id));
        });
        m.put("setRecordingBookmark", (Gql.Fn) a -> {
            String id = String.valueOf(input(a).get("recordingId"));
            bookmarks.put(id, num(input(a).get("position"), 0));
            return obj("SetRecordingBookmarkPayload", "recording", item(id));
        });
        m.put("favouriteItem", (Gql.Fn) a -> {
            String id = String.valueOf(input(a).get("itemId"));
            favourites.add(id);
            return obj("FavouriteItemPayload", "item", item(id));
        });
        m.put("unfavouriteItem", (Gql.Fn) a -> {
            String id = String.valueOf(input(a).get("itemId"));
            favourites.remove(id);
            return obj("UnfavouriteItemPayload", "item", item(id));
        });
        m.put("changeMasterPincode", (Gql.Fn) a -> {
            String pin = String.valueOf(input(a).get("masterPincode"));
            if (!pin.matches("\\d{4}")) throw error("0x02000709", "PIN must be four digits");
            household.put("masterPincode", pin);
            household.put("masterPincodeStepCompleted", iso(now()));
            return obj("ChangeMasterPincodePayload", "household", me(t).get("household"));
        });
        m.put("changeHouseholdOnboardingInfo", (Gql.Fn) a -> {
            for (Map.Entry<String, Object> e : input(a).entrySet())
                if (e.getKey().endsWith("StepCompleted") && e.getValue() != null) household.put(e.getKey(), iso(now()));
            return obj("ChangeHouseholdOnboardingInfoPayload", "household", me(t).get("household"),
                    "onboardingInfo", ((Map<String, Object>) me(t).get("household")).get("onboardingInfo"));
        });
        m.put("changeProfileOnboardingInfo", (Gql.Fn) a -> {
            for (Map<String, Object> p : list(household.get("profiles")))
                for (Map.Entry<String, Object> e : input(a).entrySet())
                    if (e.getKey().endsWith("StepCompleted") && e.getValue() != null) p.put(e.getKey(), iso(now()));
            return obj("ChangeProfileOnboardingInfoPayload", "onboardingInfo", obj("ProfileOnboardingInfo", "id", "poi"));
        });
        m.put("changeHouseholdCommunity", (Gql.Fn) a -> {
            household.put("communityId", String.valueOf(a.getOrDefault("communityId", input(a).get("communityId"))));
            household.put("communityStepCompleted", iso(now()));
            return obj("ChangeHouseholdCommunityPayload", "household", me(t).get("household"));
        });
        m.put("changeProfilePreferences", (Gql.Fn) a -> {
            for (Map<String, Object> p : list(household.get("profiles")))
                if (p.get("id").equals(input(a).get("profileId"))) {
                    // The app's ChangeProfilePreferencesInput: each language it sends replaces the profile's.
                    for (String k : List.of("firstAudioLanguage", "secondAudioLanguage", "firstSubtitleLanguage", "secondSubtitleLanguage"))
                        if (input(a).get(k) != null) p.put(k, input(a).get(k));
                }
            return obj("ChangeProfilePreferencesPayload", "profile", profiles(household).get(0));
        });
        m.put("changeLanguage", (Gql.Fn) a -> {
            Map<String, Object> d = devices.get(t.deviceId());
            if (d != null && input(a).get("id") != null) d.put("languageId", input(a).get("id"));
            return obj("ChangeLanguagePayload", "device", d == null ? null : deviceView(d));
        });
        m.put("changeChannelPreferences", (Gql.Fn) a -> {
            String cid = String.valueOf(input(a).get("channelId"));
            Map<String, String> pref = channelPrefs.computeIfAbsent(cid, k -> new ConcurrentHashMap<>());
            for (String k : List.of("audioLanguage", "subtitleLanguage"))
                if (input(a).get(k) != null) pref.put(k, String.valueOf(input(a).get(k)));
            return obj("ChangeChannelPreferencesPayload", "channel", channel(cid));
        });
        m.put("changeInitialChannelList", (Gql.Fn) a -> {
            household.put("initialChannelList", String.valueOf(input(a).get("channelListId")));
            return obj("ChangeInitialChannelListPayload", "channelList", ((Gql.Fn) queries(t).get("initialChannelList")).apply(Map.of()));
        });
        m.put("setHouseholdConfirmedReplayPermissions", (Gql.Fn) a -> {
            household.put("replayStepCompleted", iso(now()));
            return obj("SetHouseholdConfirmedReplayPermissionsPayload", "success", true);
        });
        // Billing stand-in: nothing is paid unless a test called markPaid(productId).
        Gql.Fn purchase = a -> {
            Map<String, Object> in = input(a);
            String pid = String.valueOf(in.getOrDefault("vodProductId", in.get("productId")));
            Map<String, Object> p = byId.get(pid);
            if (p == null) throw error("0x03000001", "no product " + pid);
            return obj("PurchasePayload", "product", productView(p));
        };
        m.put("purchaseVODProduct", purchase);
        m.put("purchaseUpsellProduct", purchase);
        m.put("startVODTransaction", (Gql.Fn) a -> {
            Map<String, Object> in = input(a);
            String pid = String.valueOf(in.get("vodProductId"));
            Map<String, Object> p = byId.get(pid);
            if (p == null) throw error("0x03000001", "no product " + pid);
            String eid = "tx-" + UUID.randomUUID();
            entitlements.put(eid, obj(null, "productId", pid, "assetId", in.get("vodAssetId")));
            boolean owned = paid.contains(pid);
            return obj("StartVODTransactionPayload", "entitlement", obj("VODAssetEntitlement", "id", eid, "playback", owned,
                    "temporary", !owned, "playbackAvailableUntil", owned ? iso(now() + 2 * 86400L) : null, "product", productView(p)));
        });
        m.put("completeVODTransaction", (Gql.Fn) a -> {
            Map<String, Object> tx = entitlements.get(String.valueOf(input(a).get("vodAssetEntitlementId")));
            if (tx == null) throw error("0x03000001", "no transaction");
            if (!paid.contains(tx.get("productId"))) throw error("0x05000402", "payment not completed");
            entitlements.remove(String.valueOf(input(a).get("vodAssetEntitlementId")));
            return obj("CompleteVODTransactionPayload", "asset", item((String) tx.get("assetId")));
        });
        m.put("cancelVODTransaction", (Gql.Fn) a ->
                obj("CancelVODTransactionPayload", "success", entitlements.remove(String.valueOf(input(a).get("vodAssetEntitlementId"))) != null));
        return m;
    }
}
