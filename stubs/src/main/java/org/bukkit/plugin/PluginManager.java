// Stand-in for the Bukkit server's plugin manager: hands each event to the handlers that take its type.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();

	public void registerEvents(Listener listener, JavaPlugin plugin){
		for(Method method : listener.getClass().getDeclaredMethods()){
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1){
				method.setAccessible(true);
				handlers.put(method, listener);
			}
		}
	}
	public void callEvent(Object event) throws Exception {
		for(Map.Entry<Method, Listener> handler : handlers.entrySet()){
			// ignoreCancelled is honoured only for BlockBreakEvent, where Bukkit applies it to any
			// cancellable event.
			boolean skip = handler.getKey().getAnnotation(EventHandler.class).ignoreCancelled() && event instanceof BlockBreakEvent && ((BlockBreakEvent)event).isCancelled();
			if(handler.getKey().getParameterTypes()[0].isInstance(event) && !skip){
				// A handler's exception leaves callEvent and skips the later handlers, where
				// Bukkit logs it and carries on.
				handler.getKey().invoke(handler.getValue(), event);
			}
		}
	}
}
