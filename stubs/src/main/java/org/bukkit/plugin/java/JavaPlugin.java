// Stand-in for the Bukkit API's plug-in base class: its instance, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements CommandExecutor {

	private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<Class<?>, JavaPlugin>();
	private File dataFolder;
	private FileConfiguration config;

	/** The instance the server created of that class. */
	public static <T extends JavaPlugin> T getPlugin(Class<T> type){
		// Gives null for a class that was never initialised, where Bukkit throws.
		return type.cast(plugins.get(type));
	}
	/** Called by the server once it has created the plug-in. */
	public final void init(File dataFolder){
		this.dataFolder = dataFolder;
		plugins.put(getClass(), this);
	}
	public FileConfiguration getConfig(){
		if(config == null){
			reloadConfig();
		}
		return config;
	}
	public void reloadConfig(){
		// A missing config.yml throws here, where Bukkit logs the problem and loads an empty
		// configuration backed by the jar's defaults.
		try(InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))){
			config = new FileConfiguration(new Yaml().load(in));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	/** Copies the jar's config.yml into the data folder unless one is there. */
	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		if(!file.exists()){
			dataFolder.mkdirs();
			try(InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")){
				Files.copy(in, file.toPath());
			}catch(IOException e){
				throw new UncheckedIOException(e);
			}
		}
	}
	public void onEnable(){
	}
	public void onDisable(){
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
