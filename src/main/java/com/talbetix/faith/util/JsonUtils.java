/*
 * Converts JSON text into Java objects, either through Gson into a given class or into nested
 * HashMaps. parseJsonToMap walks an object's keys and recurses into nested objects and into
 * objects inside arrays. The result therefore holds only maps, lists and org.json leaf values.
 */
package com.talbetix.faith.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

public class JsonUtils {
	public static <T> T fromJson(String json, Class<T> classOfT) {
		Gson parser = new Gson();
		return parser.fromJson(json, classOfT);
	}

	public static HashMap<String, Object> parseJsonToMap(String json) {
		HashMap<String, Object> resultMap = new HashMap<String, Object>();
		// Malformed JSON is only logged, and the map built so far, possibly empty, is returned
		// instead of an exception.
		try {
			JSONObject object = new JSONObject(json);
			Iterator<?> keyIterator = object.keys();
			while (keyIterator.hasNext()) {
				Object keyObject = keyIterator.next();
				Object valueObject = object.get(keyObject.toString());
				if (valueObject instanceof JSONArray) { // 如果这个value是JSONArray，那么取出每个节点，转成Map，放到List中，再把key和List存到Map中
					List<Object> tempObjList = new ArrayList<Object>();
					JSONArray array = (JSONArray) valueObject;
					// For example, {"a":[{"b":1},2]} gives a → [{b=1}, 2].
					for (int i = 0; i < array.length(); i++) {
						Object element = array.get(i);
						if (element instanceof JSONObject) { // 如果这个节点是JSONObject对象，那么再调用转成Map方法，直接将对象放到集合中
							Object mapObject = JsonUtils.parseJsonToMap(element.toString());
							tempObjList.add(mapObject);
						} else { // 否则直接添加到集合中
							tempObjList.add(element);
						}
					}
					resultMap.put(keyObject.toString(), tempObjList);
				} else if (valueObject instanceof JSONObject) { // 如果这个value是JSONObject，那么就再把这个东西转成Map，放到Key里，存到结果集
					HashMap<String, Object> tempMap = JsonUtils.parseJsonToMap(valueObject.toString());
					resultMap.put(keyObject.toString(), tempMap);
				} else { // 如果是一个基本类型的，直接存储
					// A JSON null arrives here as JSONObject.NULL and is stored as that object,
					// not as Java null.
					resultMap.put(keyObject.toString(), valueObject);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultMap;
	}

}
