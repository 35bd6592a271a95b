/*
 * Gives each test its own server process. Each instance gets a fresh folder under target/servers
 * holding a copy of the built plug-in, then starts the stubs' server.jar there with the version as
 * its argument and talks to its console over UTF-8 pipes. Both jars must be built before the tests
 * run. Each send waits for the server's answer to an appended sync line, so each call returns only
 * its own batch of output.
 */
package net.dortalix.simpleutils;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Starts the stand-in server as the README does, in a new folder whose plugins/ holds the built plug-in. */
class StandInServer {

	static final Path BUNDLED = Paths.get("src/main/resources/config.yml");
	final Path config;
	private final BufferedReader output;
	private final Writer input;

	/** With from given, config.yml is first written as the bundled one with from replaced by to. */
	StandInServer(String version, String from, String to) throws IOException {
		Path folder = Files.createTempDirectory(Files.createDirectories(Paths.get("target/servers")), version);
		Files.copy(Paths.get("target/SimpleUtils.jar"), Files.createDirectories(folder.resolve("plugins")).resolve("SimpleUtils.jar"));
		// This path assumes the plug-in's plugin.yml name is SimpleUtils, since the server's data
		// folder is plugins/<name>.
		config = folder.resolve("plugins/SimpleUtils/config.yml");
		if(from != null){
			change(from, to);
		}
		// Starting in the new folder makes the server's relative plugins/ path resolve there, and
		// merging stderr puts stack traces into what send returns.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar", Paths.get("stubs/target/server.jar").toAbsolutePath().toString(), version).directory(folder.toFile()).redirectErrorStream(true).start();
		output = new BufferedReader(new InputStreamReader(process.getInputStream(), UTF_8));
		input = new OutputStreamWriter(process.getOutputStream(), UTF_8);
	}

	void change(String from, String to) throws IOException {
		Files.createDirectories(config.getParent());
		// Each call starts again from the bundled file, so a second change replaces the first
		// rather than adding to it.
		Files.write(config, new String(Files.readAllBytes(BUNDLED), UTF_8).replace(from, to).getBytes(UTF_8));
	}

	/** Sends console lines and returns what they printed; after a stop, all up to the server's end. */
	String send(String... lines) throws IOException {
		// sync is not a declared command, so its "Unknown command" reply marks the end of this
		// batch. After stop the server reads no more lines, so reading runs to the end of the
		// stream.
		input.write(String.join("\n", lines) + "\nsync\n");
		input.flush();
		StringBuilder printed = new StringBuilder();
		for(String line; (line = output.readLine()) != null && !line.equals("Unknown command: sync"); ){
			printed.append(line).append('\n');
		}
		return printed.toString();
	}
}
