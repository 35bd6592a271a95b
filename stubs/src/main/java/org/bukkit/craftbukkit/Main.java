// Stand-in for the Minecraft server's start: loads plugins/*.jar, enables them and takes console lines.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Main {

	private static final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private static final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();

	/** The first argument names the server version, v1_8_R3 when left out. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		String version = args.length > 0 ? args[0] : "v1_8_R3";
		// The version argument picks the CraftServer stub by package, so an unknown version fails
		// here; the real Main takes server options, not a version.
		Bukkit.setServer((Server)Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").newInstance());
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars){
			ClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, Main.class.getClassLoader());
			Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
			JavaPlugin plugin = (JavaPlugin)loader.loadClass((String)description.get("main")).newInstance();
			plugin.init(new File("plugins", (String)description.get("name")));
			Map<?, ?> declared = (Map<?, ?>)description.get("commands");
			for(Object command : declared == null ? new ArrayList<Object>() : declared.keySet()){
				commands.put(command.toString().toLowerCase(), plugin);
			}
			plugins.add(plugin);
			plugin.onEnable();
		}
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = console.readLine()) != null && !line.equals("stop"); ){
			try{
				run(Bukkit.getServer(), line);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		for(JavaPlugin plugin : plugins){
			plugin.onDisable();
		}
	}

	private static void run(Server server, String line) throws Exception {
		String[] words = line.split(" +");
		Player player = null;
		for(Player online : server.getOnlinePlayers()){
			if(words.length > 1 && online.getName().equals(words[1])){
				player = online;
			}
		}
		// None of these words is a real server command: each stands in for a client action (join,
		// quit, chat, break, ping) or for ticks passing.
		switch(words[0]){
		case "join":
			player = server.newPlayer(words[1], Arrays.asList(words).subList(2, words.length));
			server.getOnlinePlayers().add(player);
			PlayerJoinEvent join = new PlayerJoinEvent(player, "\u00a7e" + words[1] + " joined the game");
			server.getPluginManager().callEvent(join);
			if(join.getJoinMessage() != null){
				server.broadcastMessage(join.getJoinMessage());
			}
			break;
		case "quit":
			PlayerQuitEvent quit = new PlayerQuitEvent(player, "\u00a7e" + words[1] + " left the game");
			server.getPluginManager().callEvent(quit);
			server.getOnlinePlayers().remove(player);
			if(quit.getQuitMessage() != null){
				server.broadcastMessage(quit.getQuitMessage());
			}
			break;
		case "chat":
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, line.split(" +", 3)[2]);
			server.getPluginManager().callEvent(chat);
			server.broadcastMessage(String.format(chat.getFormat(), player.getDisplayName(), chat.getMessage()));
			break;
		case "break":
			BlockBreakEvent block = new BlockBreakEvent(player);
			block.setCancelled(words.length > 2);
			server.getPluginManager().callEvent(block);
			System.out.println(block.isCancelled() ? "The block stayed" : "The block broke");
			break;
		case "ping":
			ServerListPingEvent ping = new ServerListPingEvent("A Minecraft Server", 20);
			server.getPluginManager().callEvent(ping);
			System.out.println("MOTD: " + ping.getMotd() + " | players: " + server.getOnlinePlayers().size() + "/" + ping.getMaxPlayers());
			break;
		case "tick":
			server.getScheduler().tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
			break;
		case "as":
			command(player, line.split(" +", 3)[2]);
			break;
		default:
			command(server.getConsoleSender(), line);
		}
	}

	/** Hands a typed command to the plug-in that declared it; a false answer shows its usage. */
	private static void command(CommandSender sender, String line){
		String[] words = line.split(" +");
		JavaPlugin plugin = commands.get(words[0].toLowerCase());
		if(plugin == null){
			// Bukkit words an unknown command differently; StandInServer relies on this exact
			// reply to its sync line.
			sender.sendMessage("Unknown command: " + words[0]);
		}else if(!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))){
			// A false answer always prints "/" and the label, where Bukkit prints the usage from
			// plugin.yml.
			sender.sendMessage("/" + words[0]);
		}
	}
}
