/*
 * Stand-in for the app's server, which can't be had (see README): one request to BackendServer,
 * its form fields (named as the app's request-class fields), its user and the number of files it sent.
 */
package stub.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {

    /** A refused action: answered as code 0 with this message and null data. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String msg) {
            super(msg);
        }
    }

    final Map<String, List<String>> form;
    final State.User user;
    /** Files sent as multipart parts. */
    final int files;
    /** Message of a successful answer; a route may change it. */
    String msg = "成功";

    Req(Map<String, List<String>> form, State.User user, int files) {
        this.form = form;
        this.user = user;
        this.files = files;
    }

    String str(String key) {
        List<String> v = form.get(key);
        return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0).trim();
    }

    boolean has(String key) {
        return !str(key).isEmpty();
    }

    long lng(String key) {
        String v = str(key);
        if (v.isEmpty() || v.equals("null")) return 0;
        try {
            return new BigDecimal(v).longValue();
        } catch (NumberFormatException e) {
            throw new Refused("参数 " + key + " 不是数字");
        }
    }

    int num(String key) {
        return (int) lng(key);
    }

    int num(String key, int dflt) {
        int v = num(key);
        return v <= 0 ? dflt : v;
    }

    /** All values of a field; a value holding commas (ids=1,2,3) counts as several. */
    List<String> all(String key) {
        List<String> out = new ArrayList<>();
        for (String v : form.getOrDefault(key, List.of())) {
            for (String part : v.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                if (!part.isBlank()) out.add(part.trim());
            }
        }
        return out;
    }

    String need(String key, String msg) {
        if (!has(key)) throw new Refused(msg);
        return str(key);
    }

    static Refused refuse(String msg) {
        return new Refused(msg);
    }

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Page {@code page} (1-based) of {@code size} rows. */
    static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= rows.size() ? List.of() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** The paged object {current_page, last_page, per_page, total, data}. */
    static Map<String, Object> paged(List<?> rows, int page, int size) {
        return obj("current_page", Math.max(page, 1), "last_page", Math.max(1, (rows.size() + size - 1) / size),
                "per_page", size, "total", rows.size(), "data", page(rows, page, size));
    }
}
