// Stand-in for the CraftBukkit v1_10_R1 server.
package org.bukkit.craftbukkit.v1_10_R1;

import org.bukkit.Server;

/**
 * Adds nothing to Server, where CraftBukkit's class implements the whole server.
 */
public class CraftServer extends Server {
}
