/*
 * Drives the animated player-list header and footer on 1.9 servers. changeTab schedules a sync
 * task that fires immediately and then every UpdateTimer ticks, with the period fixed at
 * scheduling. Each run advances through the Headline and Footer config lists, colour-translates
 * the chosen lines, and calls updateTablist, which builds and sends a header/footer packet to each
 * online player.
 */
package net.dortalix.simpleutils.api;

import java.lang.reflect.Field;

import net.dortalix.simpleutils.Main;
import net.minecraft.server.v1_9_R1.IChatBaseComponent;
import net.minecraft.server.v1_9_R1.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TabAPI_v1_9_R1 {

	/**
	 * Each counter is a 1-based index into its list and is reset to 1 when it exceeds the size;
	 * the two advance independently, so 3 headlines and 2 footers realign every 6 runs. An empty
	 * list leaves get(0) to throw.
	 */
	private static int headnumber = 1;
	private static int footnumber = 1;
	
public static void changeTab() {
	Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable(){
		public void run(){
			if(headnumber > Main.getPlugin().getConfig().getStringList("Headline").size()){
				headnumber = 1;
			}
			if(footnumber > Main.getPlugin().getConfig().getStringList("Footer").size()){
				footnumber = 1;
			}
			
			String headline = ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getStringList("Headline").get(headnumber - 1));
			String footer = ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getStringList("Footer").get(footnumber - 1));
			headnumber++ ;		
			footnumber++ ;
			updateTablist(headline, footer);

		}			
	}, 0, Main.getPlugin().getConfig().getInt("UpdateTimer"));
	};
public static void updateTablist(String headline, String footer) {
	for(Player all : Bukkit.getOnlinePlayers()){
		CraftPlayer cp = (CraftPlayer)all;
		// Quotes and backslashes are escaped by prefixing a backslash, keeping the text a single
		// JSON string value: a\b becomes a\\b.
		PacketPlayOutPlayerListHeaderFooter tablist = new PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + headline.replaceAll("[\"\\\\]", "\\\\$0") + "\"}"));
		try{
			// the footer has no constructor parameter, so it is set through the packet's field "b"
			Field field = tablist.getClass().getDeclaredField("b");
			field.setAccessible(true);
			field.set(tablist, IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + footer.replaceAll("[\"\\\\]", "\\\\$0") + "\"}"));
		}catch(Exception e){
			e.printStackTrace();
		}		
		cp.getHandle().playerConnection.sendPacket(tablist);
	}
	};
	
}
