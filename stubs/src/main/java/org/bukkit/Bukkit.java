// Stand-in for the Bukkit API's static access to the running server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private static Server server;

	public static Server getServer(){
		return server;
	}
	/**
	 * Replaces any earlier server, where Bukkit refuses to set it twice.
	 */
	public static void setServer(Server running){
		server = running;
	}
	public static ConsoleCommandSender getConsoleSender(){
		return server.getConsoleSender();
	}
	public static PluginManager getPluginManager(){
		return server.getPluginManager();
	}
	public static Collection<Player> getOnlinePlayers(){
		return server.getOnlinePlayers();
	}
	public static void broadcastMessage(String message){
		server.broadcastMessage(message);
	}
}
