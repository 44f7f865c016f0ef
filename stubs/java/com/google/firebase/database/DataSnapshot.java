// Stand-in for the Firebase Realtime Database: the value at a path when a listener fired.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public boolean hasChild(String path) {
        return FirebaseDatabase.get(value, FirebaseDatabase.path(new ArrayList<String>(), path)) != null;
    }

    public DataSnapshot child(String path) {
        List<String> p = FirebaseDatabase.path(new ArrayList<String>(), path);
        return new DataSnapshot(p.isEmpty() ? key : p.get(p.size() - 1), FirebaseDatabase.get(value, p));
    }

    public Object getValue() {
        return plain(value);
    }

    public <T> T getValue(Class<T> valueType) {
        // Maps through a Gson JSON round trip, unlike Firebase's own class mapper, so Gson's field
        // rules apply instead of getter, setter and @PropertyName mapping.
        return value == null ? null : FirebaseDatabase.gson.fromJson(FirebaseDatabase.gson.toJson(getValue()), valueType);
    }

    // A fresh copy; a map keyed exactly "0".."n-1" comes back as a List, as Firebase returns arrays.
    private static Object plain(Object node) {
        if (!(node instanceof Map))
            return node;
        Map<?, ?> m = (Map<?, ?>) node;
        List<Object> list = new ArrayList<>();
        while (m.containsKey(String.valueOf(list.size()))) {
            list.add(plain(m.get(String.valueOf(list.size()))));
        }
        if (list.size() == m.size())
            return list;
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> e : m.entrySet()) {
            copy.put((String) e.getKey(), plain(e.getValue()));
        }
        return copy;
    }
}
