// Stand-in for the CraftBukkit v1_8_R3 server.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.Server;

/**
 * Adds nothing to Server, where CraftBukkit's class implements the whole server.
 */
public class CraftServer extends Server {
}
