// Stand-in for the v1_10_R1 game server's player connection.
package net.minecraft.server.v1_10_R1;

import org.bukkit.entity.Player;

public class PlayerConnection {

	private final Player player;

	public PlayerConnection(Player player){
		this.player = player;
	}
	public void sendPacket(PacketPlayOutPlayerListHeaderFooter packet){
		player.sendMessage("Tab header " + packet.a + " footer " + packet.b);
	}
}
