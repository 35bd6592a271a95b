// Stand-in for the v1_9_R1 game server's tab-list packet.
package net.minecraft.server.v1_9_R1;

public class PacketPlayOutPlayerListHeaderFooter {

	IChatBaseComponent a;
	IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header){
		a = header;
	}
}
