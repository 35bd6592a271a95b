// Stand-in for the CraftBukkit v1_10_R1 player.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import java.util.Collection;

import net.minecraft.server.v1_10_R1.EntityPlayer;

import org.bukkit.entity.Player;

public class CraftPlayer extends Player {

	private final EntityPlayer handle = new EntityPlayer(this);

	/**
	 * Takes a name and permissions, where CraftBukkit's wraps a server and an existing
	 * EntityPlayer.
	 */
	public CraftPlayer(String name, Collection<String> permissions){
		super(name, permissions);
	}
	public EntityPlayer getHandle(){
		return handle;
	}
}
