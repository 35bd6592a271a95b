// Stand-in for the Bukkit API's colour codes.
package org.bukkit;

public enum ChatColor {
	/**
	 * Holds only four colours; Bukkit's enum has every colour and format code.
	 */
	GREEN('a'), RED('c'), YELLOW('e'), RESET('r');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}
	public String toString(){
		return "\u00a7" + code;
	}
	/** Turns the given char into the colour sign where a colour or format code follows it. */
	public static String translateAlternateColorCodes(char altColorChar, String text){
		return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fA-Fk-oK-OrR])", "\u00a7");
	}
}
