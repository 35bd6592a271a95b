// Stand-in for the v1_9_R1 game server's player.
package net.minecraft.server.v1_9_R1;

import org.bukkit.entity.Player;

public class EntityPlayer {

	public final PlayerConnection playerConnection;

	public EntityPlayer(Player player){
		playerConnection = new PlayerConnection(player);
	}
}
