// Stand-in for the Bukkit API's player: what it is sent is printed as "[name] text".
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final Collection<String> permissions;

	public Player(String name, Collection<String> permissions){
		this.name = name;
		this.permissions = permissions;
	}
	public String getName(){
		return name;
	}
	public String getDisplayName(){
		return name;
	}
	public boolean hasPermission(String permission){
		// Only the listed permissions count, with no op status or plugin.yml defaults as in
		// Bukkit.
		return permissions.contains(permission);
	}
	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
	}
}
