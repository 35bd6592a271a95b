// Stand-in for the v1_8_R3 game server's tab-list packet.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter {

	IChatBaseComponent a;
	IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header){
		a = header;
	}
}
