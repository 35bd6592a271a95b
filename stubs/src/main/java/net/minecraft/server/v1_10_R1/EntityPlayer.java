// Stand-in for the v1_10_R1 game server's player, which here is its own connection.
package net.minecraft.server.v1_10_R1;

import org.bukkit.entity.Player;

public class EntityPlayer {

	public final EntityPlayer playerConnection = this;
	private final Player player;

	public EntityPlayer(Player player){
		this.player = player;
	}
	/**
	 * Prints the packet as a chat message, where the real connection sends it to the client.
	 */
	public void sendPacket(PacketPlayOutPlayerListHeaderFooter packet){
		player.sendMessage("Tab header " + packet.a + " footer " + packet.b);
	}
}
