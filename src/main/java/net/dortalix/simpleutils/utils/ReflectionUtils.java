/*
 * Computes the version once, when the class is first loaded, so Bukkit's server must already be
 * set by then.
 */
package net.dortalix.simpleutils.utils;

import org.bukkit.Bukkit;

public class ReflectionUtils {

	/**
	 * The running server's CraftBukkit version: the fourth part of its package name, such as "v1_8_R3".
	 */
	public static String serverVersion = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
}
