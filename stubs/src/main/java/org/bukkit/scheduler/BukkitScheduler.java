// Stand-in for the Bukkit server's scheduler: repeating tasks run on the ticks the console runs.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	/** Each task by its next tick and its period. */
	private final Map<long[], Runnable> tasks = new LinkedHashMap<long[], Runnable>();
	private long tick;

	/** The task runs first after delay ticks (on the next tick for 0), then every period ticks. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period){
		// Ignores plugin, which Bukkit checks is enabled, and returns the task count as the id
		// instead of a Bukkit task id.
		tasks.put(new long[]{tick + Math.max(delay, 1), period}, task);
		return tasks.size();
	}
	public void tick(int count){
		for(int i = 0; i < count; i++){
			tick++;
			for(Map.Entry<long[], Runnable> task : tasks.entrySet()){
				if(task.getKey()[0] <= tick){
					task.getKey()[0] += task.getKey()[1];
					task.getValue().run();
				}
			}
		}
	}
}
