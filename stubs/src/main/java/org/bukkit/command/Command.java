// Stand-in for the Bukkit API's command a plug-in declares.
package org.bukkit.command;

/**
 * Carries nothing, unlike Bukkit's Command with its name, aliases and usage.
 */
public class Command {
}
