// Stand-in for the v1_10_R1 game server's tab-list packet.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutPlayerListHeaderFooter {

	IChatBaseComponent a;
	IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header){
		a = header;
	}
}
