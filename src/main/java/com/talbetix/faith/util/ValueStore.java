/*
 * Holds string-keyed values in one shared map reached through a lazily created singleton, so one
 * caller can put a value and another can read it later. get and pop cast to the caller's type
 * without a check, so a mismatch shows up as ClassCastException where the result is used.
 */
package com.talbetix.faith.util;

import java.util.HashMap;

public class ValueStore {
    private static ValueStore instance;
    private HashMap<String, Object> store;

    public static ValueStore getInstance(){
        if(instance==null){
            instance=new ValueStore();
        }

        return instance;
    }

    private ValueStore() {
        this.store = new HashMap();
    }

    /**
     * type only drives inference. A missing key returns null.
     */
    public <T> T get(String key, Class<T> type) {
        return (T) this.store.get(key);
    }

    public void put(String key, Object value) {
        this.store.put(key, value);
    }

    public void remove(String key) {
        this.store.remove(key);
    }

    /**
     * Reads and removes the value in one call so it is consumed once. It works on the singleton,
     * not on this.
     */
    public <T> T pop(String key, Class<T> type) {
        ValueStore current = getInstance();
        Object value = current.get(key, type);
        current.remove(key);
        return (T) value;
    }
}
