// Stand-in for the Bukkit API's mark of an event handler method.
package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {

	/**
	 * Has no priority, unlike Bukkit's annotation.
	 */
	boolean ignoreCancelled() default false;
}
