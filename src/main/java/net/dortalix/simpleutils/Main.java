/*
 * Bukkit plugin class that, once enabled, writes the default config if absent, registers itself
 * for its own events, prints a banner, and starts the header and footer animation of the TabAPI
 * class matching ReflectionUtils.serverVersion when "TabAnimado" is true. Its handlers rewrite the
 * chat format, replace join and quit messages with configured broadcasts, gate block breaking by
 * permission, and set the server-list MOTD and player cap. Every handler reads the config afresh
 * on each call, so the reload subcommand of onCommand changes their behaviour without a restart.
 */
package net.dortalix.simpleutils;

import java.util.ArrayList;

import net.dortalix.simpleutils.api.TabAPI_v1_10_R1;
import net.dortalix.simpleutils.api.TabAPI_v1_8_R3;
import net.dortalix.simpleutils.api.TabAPI_v1_9_R1;
import net.dortalix.simpleutils.utils.ReflectionUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener, CommandExecutor{
	
	public static Main getPlugin(){
		// Returns the instance the plugin loader created for this class; the TabAPI classes use it
		// to reach the config and to own their scheduled tasks.
		return getPlugin(Main.class);
	}
	public void onEnable(){
		// Copies the bundled config.yml only when none exists on disk, and must run before the
		// TabAnimado check below reads the config.
		saveDefaultConfig();
		ConsoleCommandSender cs = Bukkit.getConsoleSender();
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + " " + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "**************************************************" + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "----------------- SimpleUtils ------------------" + ChatColor.RESET);

		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + " " + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "   - Plugin Ativado!" + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "   - Feito Por ExampleDev" + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "   - Copyright 2016 SimpleUtils!" + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + " " + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Voce pode obter novas versoes nesse link:" + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + ">Indisponivel" + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + " " + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "**************************************************" + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + " " + ChatColor.RESET);
		// Only three server versions have a tab implementation, and the comparison ignores case;
		// any other version just logs that the animation stays off.
		if(getPlugin().getConfig().getBoolean("TabAnimado")){
			if(ReflectionUtils.serverVersion.equalsIgnoreCase("v1_8_R3")){
				cs.sendMessage("§aVersao §7" + ReflectionUtils.serverVersion+ " §6Detectada, Versao compativel com TabAnimado... §aSistema Ativado");
        		TabAPI_v1_8_R3.changeTab();
			}else if(ReflectionUtils.serverVersion.equalsIgnoreCase("v1_9_R1")){
				cs.sendMessage("§aVersao §7" + ReflectionUtils.serverVersion+ " §6Detectada, Versao compativel com TabAnimado... §aSistema Ativado");
        		TabAPI_v1_9_R1.changeTab();
			}
			else if(ReflectionUtils.serverVersion.equalsIgnoreCase("v1_10_R1")){
				cs.sendMessage("§aVersao §7" + ReflectionUtils.serverVersion+ " §6Detectada, Versao compativel com TabAnimado... §aSistema Ativado");
        		TabAPI_v1_10_R1.changeTab();
			}
			else{
				cs.sendMessage("§cEssa versao " + ReflectionUtils.serverVersion + " não tem compatibilidade com TabAnimado");
				cs.sendMessage("§cO Sistema de TabAnimado Não Foi Ativado");
			}
			}
		
		}
	public void onDisable(){
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + " " + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "**************************************************" + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "----------------- SimpleUtils ------------------" + ChatColor.RESET);

		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + " " + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "   - Plugin Desativado!" + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "   - Feito Por ExampleDev" + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "   - Copyright 2016 SimpleUtils!" + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + " " + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Voce pode obter novas versoes nesse link:" + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + ">Indisponivel" + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + " " + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "**************************************************" + ChatColor.RESET);
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + " " + ChatColor.RESET);
		}

	
	/*
	 *    Eventos
	 */

	@EventHandler
	protected void chat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		// the display name and the message go in as the format's arguments so '%' or '$' in them can't break it
		if(p.hasPermission(getPlugin().getConfig().getString("Mensagens.Chat.Color-Permission"))){
			// @playerdname is replaced before @player because the second is a prefix of the first:
			// in the other order "@playerdname" would become the name followed by "dname".
			// Color-Permission only decides whether & in the configured format becomes §; the
			// typed message is inserted later through %2$s and is never translated.
			e.setFormat(getPlugin().getConfig().getString("Mensagens.Chat.Formato").replaceAll("&", "§").replaceAll("@playerdname", "%1\\$s").replaceAll("@player", p.getName()).replaceAll("@msg", "%2\\$s"));
		}else{
			e.setFormat(getPlugin().getConfig().getString("Mensagens.Chat.Formato").replaceAll("@playerdname", "%1\\$s").replaceAll("@player", p.getName()).replaceAll("@msg", "%2\\$s"));
		}
	}
	
	
	@EventHandler
	protected void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		// The stock join message is always cleared, so a player who fails the permission check
		// below joins with no message at all.
		e.setJoinMessage(null);
		// The & translation runs after the names are inserted, so an & in a name or display name
		// also becomes a colour code; @pdisplayname does not start with @player, so the order of
		// these two replacements does not matter.
		if(getPlugin().getConfig().getBoolean("Eventos.Join.Mensagens_Somente_Com_Permission")){
			if(p.hasPermission(getPlugin().getConfig().getString("Eventos.Join.Permission")))
				Bukkit.broadcastMessage(getPlugin().getConfig().getString("Mensagens.Join.Mensagem").replaceAll("@player", p.getName()).replace("@pdisplayname", p.getDisplayName()).replaceAll("&", "§"));
		}else{
			Bukkit.broadcastMessage(getPlugin().getConfig().getString("Mensagens.Join.Mensagem").replaceAll("@player", p.getName()).replace("@pdisplayname", p.getDisplayName()).replaceAll("&", "§"));		
		}
	}
	
	
	@EventHandler
	protected void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		// As in onJoin, the stock quit message is cleared first, and the configured one is
		// broadcast only when the permission gate, if enabled, lets the player through.
		e.setQuitMessage(null);
		if(getPlugin().getConfig().getBoolean("Eventos.Leave.Mensagens_Somente_Com_Permission")){
			if(p.hasPermission(getPlugin().getConfig().getString("Eventos.Leave.Permission")))
				Bukkit.broadcastMessage(getPlugin().getConfig().getString("Mensagens.Leave.Mensagem").replaceAll("@player", p.getName()).replace("@pdisplayname", p.getDisplayName()).replaceAll("&", "§"));
		}else{
			Bukkit.broadcastMessage(getPlugin().getConfig().getString("Mensagens.Leave.Mensagem").replaceAll("@player", p.getName()).replace("@pdisplayname", p.getDisplayName()).replaceAll("&", "§"));
		}
	}
	@EventHandler(ignoreCancelled = true)
	protected void onBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		// With the flag off the event is left untouched. A break that a handler cancelled earlier
		// is not handled here, so it stays cancelled.
		if(getPlugin().getConfig().getBoolean("Eventos.Quebrar_Blocos.Somente_Com_Permission")){
			// Without the permission the break is cancelled and the player gets the SemPermission2
			// text, with its & codes turned into colours.
			if(!p.hasPermission(getPlugin().getConfig().getString("Eventos.Quebrar_Blocos.Permission"))){
				e.setCancelled(true);
				p.sendMessage(getPlugin().getConfig().getString("Mensagens.Outros.SemPermission2").replaceAll("&", "§"));
			}else{
				e.setCancelled(false);
			}
		}
	}
	
	@EventHandler
	protected void onPing(ServerListPingEvent e){
		// Both values are read from the config on every ping, so a reload shows up at the next
		// server-list refresh; Max-Players only changes the number shown there.
		e.setMaxPlayers(this.getConfig().getInt("Max-Players"));
		e.setMotd(this.getConfig().getString("Motd").replaceAll("&", "§"));
	}
	
	/**
	 * The permission check comes first; a sender without it gets the SemPermission text and true,
	 * so Bukkit shows no usage line.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(sender.hasPermission(getPlugin().getConfig().getString("Comandos.SimpleUtils.Permission"))){
			
			// Anything but exactly one argument prints the configured help lines and returns
			// false, which also makes Bukkit send the command's usage text.
			if(args.length != 1){
				for(String line : this.getConfig().getStringList("Comandos.SimpleUtils.Mensagem")){
					sender.sendMessage(line.replaceAll("&", "§"));
				}
				return false;
			}
			if(args[0].equalsIgnoreCase("reload")){
				// reloadConfig rereads config.yml and the handlers pick up the new values at once,
				// but a running tab animation keeps the update period it was scheduled with.
				this.reloadConfig();
				sender.sendMessage(this.getConfig().getString("Comandos.SimpleUtils.Reload").replaceAll("&", "§"));
			}else if(args[0].equalsIgnoreCase("version")){
				ArrayList<String> message = new ArrayList<String>();
				message.add("§6SimpleUtils");
				message.add("");
				message.add("§7Version: 0.2_dev1");
				message.add(""); 
				message.add(""); 
				// The entries are joined into one message, "§6SimpleUtils\n\n§7Version:
				// 0.2_dev1\n\n", so the two trailing empty entries add blank lines at the end.
				sender.sendMessage(String.join("\n", message));	
				}else{
					// An unknown subcommand falls back to the same help lines and usage text as a
					// wrong argument count.
					for(String line : this.getConfig().getStringList("Comandos.SimpleUtils.Mensagem")){
						sender.sendMessage(line.replaceAll("&", "§"));
					}
				return false;
			}
		}else{
			sender.sendMessage(this.getConfig().getString("Mensagens.Outros.SemPermission").replaceAll("&", "§"));
		}
		return true;
	}

}
