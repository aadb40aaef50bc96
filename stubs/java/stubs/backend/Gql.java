// Stand-in back end (stubs.backend): the operator's GraphQL service. This file parses the query
// documents the app sends and walks their selections over the back end's data model; it holds no
// answers of its own.
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

/** A small GraphQL executor: document parser plus a resolver walk over maps, lists and scalars. */
final class Gql {

    /** Resolves a field that the parent object does not carry itself. */
    interface Resolver {
        Object field(Map<String, Object> parent, String name, Map<String, Object> args);
    }

    /** A value computed on demand from the field's arguments (placed inside model maps). */
    interface Fn {
        Object apply(Map<String, Object> args);
    }

    /** Raised by a resolver to answer with a GraphQL error carrying an errorCode. */
    static final class Error extends RuntimeException {
        final String code;
        Error(String code, String message) { super(message); this.code = code; }
    }

    static final class Field {
        String alias, name, typeCondition, spread;
        Map<String, Object> args = new LinkedHashMap<>();
        List<Object[]> directives = new ArrayList<>();
        List<Field> selections;
    }

    static final class Op {
        String kind, name;
        List<Field> selections;
        Map<String, List<Field>> fragments = new LinkedHashMap<>();
        Map<String, String> fragmentTypes = new LinkedHashMap<>();
    }

    /** Field names asked for that the model could not answer (for whoever runs the stand-in). */
    final Set<String> missing = new ConcurrentSkipListSet<>();
    private final Map<String, List<String>> interfaces;

    Gql(Map<String, List<String>> interfaces) { this.interfaces = interfaces; }

    // ---------------------------------------------------------------- parsing

    private static final class Lexer {
        final String s; int i;
        Lexer(String s) { this.s = s; }
        void skip() {
            while (i < s.length()) {
                char c = s.charAt(i);
                if (c == '#') { while (i < s.length() && s.charAt(i) != '\n') i++; }
                else if (Character.isWhitespace(c) || c == ',' || c == '\uFEFF') i++;
                else break;
            }
        }
        boolean at(String t) { skip(); return s.startsWith(t, i); }
        boolean eat(String t) { if (at(t)) { i += t.length(); return true; } return false; }
        void need(String t) { if (!eat(t)) throw new IllegalArgumentException("expected '" + t + "' at " + i + ": " + s.substring(i, Math.min(s.length(), i + 30))); }
        String name() {
            skip(); int b = i;
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_')) i++;
            if (b == i) throw new IllegalArgumentException("name expected at " + i);
            return s.substring(b, i);
        }
    }

    static Op parse(String doc, String operationName) {
        Lexer l = new Lexer(doc);
        List<Op> ops = new ArrayList<>();
        Map<String, List<Field>> fragments = new LinkedHashMap<>();
        Map<String, String> fragmentTypes = new LinkedHashMap<>();
        while (true) {
            l.skip();
            if (l.i >= doc.length()) break;
            if (l.at("{")) { Op op = new Op(); op.kind = "query"; op.selections = selections(l); ops.add(op); continue; }
            String word = l.name();
            if (word.equals("fragment")) {
                String name = l.name(); l.need("on"); String type = l.name();
                directives(l);
                fragments.put(name, selections(l)); fragmentTypes.put(name, type);
            } else {
                Op op = new Op(); op.kind = word;
                if (!l.at("(") && !l.at("{") && !l.at("@")) op.name = l.name();
                if (l.eat("(")) { // variable definitions: skipped, values come from "variables"
                    int depth = 1;
                    // Variable definitions are skipped whole, so default values declared there are
                    // never applied; a variable absent from the supplied variables binds to null,
                    // whereas GraphQL would use its declared default.
                    while (depth > 0) { char c = doc.charAt(l.i++); if (c == '(') depth++; else if (c == ')') depth--; }
                }
                directives(l);
                op.selections = selections(l);
                ops.add(op);
            }
        }
        Op chosen = null;
        // With no operationName, this takes the first operation even when the document holds
        // several, whereas GraphQL answers such a document with an error.
        for (Op op : ops) if (operationName == null || operationName.equals(op.name)) { chosen = op; break; }
        if (chosen == null) throw new IllegalArgumentException("no operation " + operationName);
        chosen.fragments = fragments; chosen.fragmentTypes = fragmentTypes;
        return chosen;
    }

    private static List<Field> selections(Lexer l) {
        l.need("{");
        List<Field> out = new ArrayList<>();
        while (!l.eat("}")) {
            Field f = new Field();
            if (l.eat("...")) {
                if (l.at("on") && !Character.isLetterOrDigit(l.s.charAt(l.i + 2)) && l.s.charAt(l.i + 2) != '_') {
                    l.need("on"); f.typeCondition = l.name();
                    f.directives = directives(l); f.selections = selections(l);
                } else if (l.at("{") || l.at("@")) {
                    f.directives = directives(l); f.selections = selections(l);
                } else {
                    f.spread = l.name(); f.directives = directives(l);
                }
            } else {
                String n = l.name();
                if (l.eat(":")) { f.alias = n; f.name = l.name(); } else f.name = n;
                if (l.at("(")) f.args = arguments(l);
                f.directives = directives(l);
                if (l.at("{")) f.selections = selections(l);
            }
            out.add(f);
        }
        return out;
    }

    private static List<Object[]> directives(Lexer l) {
        List<Object[]> out = new ArrayList<>();
        while (l.eat("@")) {
            String n = l.name();
            out.add(new Object[] {n, l.at("(") ? arguments(l) : Map.of()});
        }
        return out;
    }

    private static Map<String, Object> arguments(Lexer l) {
        Map<String, Object> args = new LinkedHashMap<>();
        l.need("(");
        while (!l.eat(")")) { String n = l.name(); l.need(":"); args.put(n, value(l)); }
        return args;
    }

    /** Variables are kept as {"$var": name} until execution. */
    private static Object value(Lexer l) {
        l.skip();
        char c = l.s.charAt(l.i);
        if (c == '$') { l.i++; return Map.of("$var", l.name()); }
        if (c == '"') {
            StringBuilder b = new StringBuilder(); l.i++;
            while (l.s.charAt(l.i) != '"') {
                char ch = l.s.charAt(l.i++);
                if (ch == '\\') {
                    char e = l.s.charAt(l.i++);
                    if (e == 'u') { b.append((char) Integer.parseInt(l.s.substring(l.i, l.i + 4), 16)); l.i += 4; }
                    else b.append(e == 'n' ? '\n' : e == 't' ? '\t' : e);
                } else b.append(ch);
            }
            l.i++;
            return b.toString();
        }
        if (c == '[') {
            l.i++; List<Object> out = new ArrayList<>();
            while (!l.eat("]")) out.add(value(l));
            return out;
        }
        if (c == '{') {
            l.i++; Map<String, Object> out = new LinkedHashMap<>();
            while (!l.eat("}")) { String n = l.name(); l.need(":"); out.put(n, value(l)); }
            return out;
        }
        if (c == '-' || Character.isDigit(c)) {
            int b = l.i++;
            while (l.i < l.s.length() && "0123456789.eE+-".indexOf(l.s.charAt(l.i)) >= 0) l.i++;
            String num = l.s.substring(b, l.i);
            return num.contains(".") || num.contains("e") || num.contains("E") ? (Object) Double.parseDouble(num) : (Object) Long.parseLong(num);
        }
        String word = l.name();
        return switch (word) { case "true" -> true; case "false" -> false; case "null" -> null; default -> word; };
    }

    // ---------------------------------------------------------------- execution

    private static Object bind(Object v, Map<String, Object> vars) {
        if (v instanceof Map<?, ?> m) {
            if (m.size() == 1 && m.containsKey("$var")) return vars.get((String) m.get("$var"));
            Map<String, Object> out = new LinkedHashMap<>();
            m.forEach((k, x) -> out.put((String) k, bind(x, vars)));
            return out;
        }
        if (v instanceof List<?> list) {
            List<Object> out = new ArrayList<>();
            for (Object x : list) out.add(bind(x, vars));
            return out;
        }
        return v;
    }

    private boolean included(Field f, Map<String, Object> vars) {
        for (Object[] d : f.directives) {
            @SuppressWarnings("unchecked") Object cond = bind(((Map<String, Object>) d[1]).get("if"), vars);
            if ("include".equals(d[0]) && !Boolean.TRUE.equals(cond)) return false;
            if ("skip".equals(d[0]) && Boolean.TRUE.equals(cond)) return false;
        }
        return true;
    }

    boolean typeMatches(String type, String condition) {
        if (condition == null || condition.equals(type)) return true;
        List<String> members = interfaces.get(condition);
        return members != null && (members.contains(type) || members.contains("*"));
    }

    /** Executes the operation; the root object's fields are answered by the resolver. */
    Map<String, Object> execute(Op op, Map<String, Object> vars, Map<String, Object> root, Resolver resolver) {
        return object(op, root, op.selections, vars, resolver, new LinkedHashMap<>());
    }

    private void collect(Op op, String type, List<Field> sel, Map<String, Object> vars, Map<String, List<Field>> out) {
        for (Field f : sel) {
            if (!included(f, vars)) continue;
            if (f.spread != null) {
                if (typeMatches(type, op.fragmentTypes.get(f.spread))) collect(op, type, op.fragments.get(f.spread), vars, out);
            } else if (f.name == null) {
                if (typeMatches(type, f.typeCondition)) collect(op, type, f.selections, vars, out);
            } else out.computeIfAbsent(f.alias != null ? f.alias : f.name, k -> new ArrayList<>()).add(f);
        }
    }

    private Map<String, Object> object(Op op, Map<String, Object> obj, List<Field> sel, Map<String, Object> vars,
                                       Resolver r, Map<String, Object> out) {
        String type = (String) obj.get("__typename");
        Map<String, List<Field>> fields = new LinkedHashMap<>();
        collect(op, type, sel, vars, fields);
        for (Map.Entry<String, List<Field>> e : fields.entrySet()) {
            // Arguments come from the first field under each response key, and differing arguments
            // on merged fields pass silently; GraphQL validation rejects such a document.
            Field f = e.getValue().get(0);
            List<Field> merged = null;
            for (Field g : e.getValue()) if (g.selections != null) {
                if (merged == null) merged = new ArrayList<>();
                merged.addAll(g.selections);
            }
            @SuppressWarnings("unchecked") Map<String, Object> args = (Map<String, Object>) bind(f.args, vars);
            Object v;
            if (f.name.equals("__typename")) v = type;
            else if (obj.containsKey(f.name)) v = obj.get(f.name);
            else v = r.field(obj, f.name, args);
            if (v instanceof Fn fn) v = fn.apply(args);
            // Fields unknown to the model give null and are only recorded in missing; a GraphQL
            // service validates against its schema and reports such fields as errors before
            // execution.
            if (v == null && !obj.containsKey(f.name)) missing.add(type + "." + f.name);
            out.put(e.getKey(), complete(op, v, merged, vars, r));
        }
        return out;
    }

    private Object complete(Op op, Object v, List<Field> sel, Map<String, Object> vars, Resolver r) {
        // No non-null checks or scalar coercion happen here, so values pass through as the model
        // holds them; GraphQL would raise field errors and propagate null for violated non-null
        // types.
        if (v == null || sel == null) return v;
        if (v instanceof List<?> list) {
            List<Object> out = new ArrayList<>();
            for (Object x : list) out.add(complete(op, x, sel, vars, r));
            return out;
        }
        if (v instanceof Map<?, ?> m) {
            @SuppressWarnings("unchecked") Map<String, Object> obj = (Map<String, Object>) m;
            return object(op, obj, sel, vars, r, new LinkedHashMap<>());
        }
        return v;
    }
}
