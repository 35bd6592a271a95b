// Stand-in for the Bukkit API's configuration: values by dotted path over what SnakeYAML read.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileConfiguration {

	private final Object root;

	/**
	 * Wraps whatever SnakeYAML loaded with no defaults behind it, where Bukkit falls back to the
	 * jar's config.yml for missing keys.
	 */
	public FileConfiguration(Object root){
		this.root = root;
	}
	private Object get(String path){
		Object value = root;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map<?, ?>)value).get(key) : null;
		}
		return value;
	}
	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(get(path));
	}
	public int getInt(String path){
		Object value = get(path);
		return value instanceof Number ? ((Number)value).intValue() : 0;
	}
	public List<String> getStringList(String path){
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if(value instanceof List){
			for(Object item : (List<?>)value){
				list.add(String.valueOf(item));
			}
		}
		return list;
	}
}
