/*
 * Reverse lookups and value removal on HashMaps: finding keys by value, removing one entry whose
 * value matches, and joining keys into a comma-separated string. Lookups scan every key with
 * equals, so a null value stored in the map ends the scan with a NullPointerException.
 */
package com.belvitix.tsc.tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class MapUtils {
    /**
     * With several matches the last key in iteration order wins; no match returns 0 here and null
     * in findKeyForValue.
     */
    public static int getKeyByValue(HashMap<Integer, String> map, String value) {
        Integer key = 0;
        for (Integer getKey : map.keySet()) {
            if (map.get(getKey).equals(value)) {
                key = getKey;
            }
        }
        return key;
    }

    public static String findKeyForValue(HashMap<String, String> map, String value) {
        String key=null;
        for(String getKey: map.keySet()){
            if(map.get(getKey).equals(value)){
                key=getKey;
            }
        }
        return key;
    }

    public static List<String> findAllKeysForValue(HashMap<String, String> map, String value) {
        List<String> keys=new ArrayList<String>();
        for(String getKey: map.keySet()){
            if(map.get(getKey).equals(value)){
                keys.add(getKey);
            }
        }
        return keys;
    }
    /**
     * 删除字符型的map 中相应的value
     * @param map
     * @param value
     */
    public static void removeValue(HashMap<Integer, String> map, String value) {
        // Removing through the values() view removes the whole entry from the map, but only the
        // first matching one.
        Collection<String> values = map.values();

        if(values.contains(value)){
            values.remove(value);
        }
    }

    public static void removeStringValue(HashMap<String, String> map, String value) {
        Collection<String> values = map.values();

        // 有bug，如果有两个value相同，只会删除一个
        if(values.contains(value)){
            values.remove(value);
        }
    }

    /**
     * It joins keys, not values: keys 3 and 7 give "3,7" in HashMap iteration order, and an empty
     * map gives "".
     */
    public static String joinValues(HashMap<Integer, String> map) {
        String joined="";
        if(map.size()!=0) {
            for (Integer getKey : map.keySet()) {
                joined = (joined.equals("") ? "" : joined + ",") + getKey;
            }
        }

        return joined;
    }
}
