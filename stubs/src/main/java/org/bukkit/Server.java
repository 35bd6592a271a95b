// Stand-in for the Bukkit server: its players, console, plugin manager and scheduler.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final List<Player> players = new ArrayList<Player>();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public Collection<Player> getOnlinePlayers(){
		// Returns the live list that Main edits, where Bukkit's is read-only.
		return players;
	}
	public ConsoleCommandSender getConsoleSender(){
		return console;
	}
	public PluginManager getPluginManager(){
		return pluginManager;
	}
	public BukkitScheduler getScheduler(){
		return scheduler;
	}
	public void broadcastMessage(String message){
		console.sendMessage(message);
		for(Player player : players){
			player.sendMessage(message);
		}
	}
	/** A joining player: the CraftPlayer of this server's version, where it has one. */
	public Player newPlayer(String name, Collection<String> permissions) throws Exception {
		// This is not a Bukkit method: it loads the CraftPlayer beside this server's package and
		// falls back to a plain Player where no such class exists.
		try{
			return (Player)Class.forName(getClass().getPackage().getName() + ".entity.CraftPlayer").getConstructor(String.class, Collection.class).newInstance(name, permissions);
		}catch(ClassNotFoundException e){
			return new Player(name, permissions);
		}
	}
}
