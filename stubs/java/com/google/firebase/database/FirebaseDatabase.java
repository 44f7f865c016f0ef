// Stand-in for the Firebase Realtime Database: one in-memory tree in this process, with value listeners.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {

    static final Gson gson = new Gson();
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    /**
     * Needs no initialized FirebaseApp, unlike Firebase, which throws an IllegalStateException
     * when the default app is missing.
     */
    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    synchronized void write(List<String> base, Map<String, Object> updates) {
        Object old = root;
        for (Map.Entry<String, Object> e : updates.entrySet()) {
            root = put(root, path(base, e.getKey()), 0, normalize(e.getValue()));
        }
        for (Registration r : new ArrayList<>(registrations)) {
            Object after = get(root, r.path);
            if (!Objects.equals(get(old, r.path), after))
                deliver(r, after);
        }
    }

    synchronized void addListener(List<String> path, ValueEventListener listener, boolean once) {
        Registration r = new Registration(path, listener, once);
        registrations.add(r);
        deliver(r, get(root, path));
    }

    /**
     * Removes the listener from every path it was added at, while Firebase removes it only at the
     * reference it is called on.
     */
    synchronized void removeListener(ValueEventListener listener) {
        for (Registration r : new ArrayList<>(registrations)) {
            if (r.listener == listener)
                registrations.remove(r);
        }
    }

    /**
     * Only onDataChange is ever called; Firebase also calls onCancelled, for example when security
     * rules deny a read.
     */
    private void deliver(final Registration r, Object value) {
        final DataSnapshot snapshot = new DataSnapshot(r.path.isEmpty() ? null : r.path.get(r.path.size() - 1), value);
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (FirebaseDatabase.this) {
                if (!registrations.contains(r))
                    return;
                if (r.once)
                    registrations.remove(r);
            }
            r.listener.onDataChange(snapshot);
        });
    }

    static List<String> path(List<String> base, String path) {
        List<String> p = new ArrayList<>(base);
        for (String s : path.split("/")) {
            if (!s.isEmpty())
                p.add(s);
        }
        return p;
    }

    static Object get(Object node, List<String> path) {
        for (String s : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(s) : null;
        }
        return node;
    }

    // Copies the maps along the path, so a tree handed to a snapshot never changes afterwards.
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size())
            return value;
        Map<String, Object> m = new LinkedHashMap<>();
        if (node instanceof Map)
            m.putAll((Map<String, Object>) node);
        Object child = put(m.get(path.get(i)), path, i + 1, value);
        if (child == null)
            m.remove(path.get(i));
        else
            m.put(path.get(i), child);
        return m.isEmpty() ? null : m;
    }

    // Stores values as Firebase does: whole numbers as Long, lists as maps keyed "0", "1", ..., objects by their fields.
    private static Object normalize(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean)
            return v;
        if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9e18 ? (Object) (long) d : (Object) d;
        }
        if (v instanceof List) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i < ((List<?>) v).size(); i++) {
                m.put(String.valueOf(i), ((List<?>) v).get(i));
            }
            v = m;
        }
        if (!(v instanceof Map))
            return normalize(gson.fromJson(gson.toJson(v), Object.class));
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
            Object child = normalize(e.getValue());
            if (child != null)
                m.put(String.valueOf(e.getKey()), child);
        }
        return m.isEmpty() ? null : m;
    }

    private static class Registration {
        final List<String> path;
        final ValueEventListener listener;
        final boolean once;

        Registration(List<String> path, ValueEventListener listener, boolean once) {
            this.path = path;
            this.listener = listener;
            this.once = once;
        }
    }
}
