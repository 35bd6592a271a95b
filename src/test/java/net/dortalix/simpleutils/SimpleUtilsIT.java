package net.dortalix.simpleutils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;

public class SimpleUtilsIT {

	@Test
	public void enableWritesTheBundledConfigAndKeepsOneThere() throws Exception {
		// A null from leaves no config.yml in place, so enabling must write the jar's own copy.
		StandInServer server = new StandInServer("v1_8_R3", null, null);
		// Enabling prints before any line is read, yet its banner is in this output because send
		// reads from the start of the stream.
		assertTrue(server.send("stop").contains("§c   - Plugin Ativado!§r"));
		assertArrayEquals(Files.readAllBytes(StandInServer.BUNDLED), Files.readAllBytes(server.config));
		// A config already on disk with Max-Players 7 must be kept, not overwritten, so a ping
		// with nobody online shows 0/7.
		assertTrue(new StandInServer("v1_8_R3", "Max-Players: 100", "Max-Players: 7").send("ping", "stop").contains("players: 0/7"));
	}

	@Test
	public void stopPrintsTheDisableBanner() throws Exception {
		assertTrue(new StandInServer("v1_8_R3", null, null).send("stop").contains("§c   - Plugin Desativado!§r"));
	}

	@Test
	public void tabListOnV1_8_R3() throws Exception {
		tabList("v1_8_R3");
	}

	@Test
	public void tabListOnV1_9_R1() throws Exception {
		tabList("v1_9_R1");
	}

	@Test
	public void tabListOnV1_10_R1() throws Exception {
		tabList("v1_10_R1");
	}

	private void tabList(String version) throws Exception {
		// The replacement puts a double quote and a backslash at the end of the third header, and
		// both must survive into the packet's text; 61 ticks give the four frames expected below.
		String out = new StandInServer(version, "se!", "se! \"\\").send("join Ana", "join Bob", "tick 61", "stop");
		String[] headers = {"§6§lSimpleUtils", "§eBem-vindo ao servidor!", "§aDivirta-se! \"\\"};
		String[] footers = {"§7Jogue limpo", "§7Chame os amigos"};
		String expected = "";
		for(int i = 0; i < 8; i++){
			expected += "[" + (i % 2 == 0 ? "Ana" : "Bob") + "] Tab header " + headers[i / 2 % 3] + " footer " + footers[i / 2 % 2] + "\n";
		}
		// Deleting every line that is not a player's tab message leaves only those messages, in
		// the order they were sent.
		assertEquals(expected, out.replaceAll("(?m)^(?!\\[\\w+\\] Tab ).*\n", ""));
	}

	@Test
	public void unsupportedVersionGetsNoTabList() throws Exception {
		// With the default config, this version must print the incompatibility warning and send no
		// tab frame.
		String out = new StandInServer("v1_11_R1", null, null).send("join Ana", "tick 21", "stop");
		assertTrue(out.contains("§cEssa versao v1_11_R1 não tem compatibilidade com TabAnimado"));
		assertFalse(out.contains("Tab header"));
		// With TabAnimado off, the same version must stay silent: no warning and no frames.
		out = new StandInServer("v1_11_R1", "TabAnimado: true", "TabAnimado: false").send("join Ana", "tick 21", "stop");
		assertFalse(out.contains("compatibilidade") || out.contains("Tab header"));
	}

	@Test
	public void chatColoursOnlyForThePermissionAndKeepsTheMessage() throws Exception {
		// Only Ana holds the colour permission, so her format has its & codes turned into § while
		// her own "&a" stays literal. Bob's format keeps its & codes, and his %, $ and @ must
		// reach the output unchanged.
		String out = new StandInServer("v1_8_R3", null, null).send("join Ana simpleutils.chat.cor", "join Bob", "chat Ana oi &a", "chat Bob 100% $1 @msg", "stop");
		assertTrue(out.contains("\n§7Ana §8(Ana)§7: §foi &a\n"));
		assertTrue(out.contains("\n&7Bob &8(Bob)&7: &f100% $1 @msg\n"));
	}

	@Test
	public void joinAndQuitAreBroadcastOnlyForHoldersWhenTheFlagIsOn() throws Exception {
		// Ana holds both broadcast permissions and Bob holds none; the same lines are replayed on
		// two servers.
		String[] lines = {"join Ana simpleutils.join simpleutils.leave", "join Bob", "quit Ana", "quit Bob", "stop"};
		String out = new StandInServer("v1_8_R3", null, null).send(lines);
		// With the bundled flag off, Bob's join and quit are announced even though he lacks both
		// permissions.
		assertTrue(out.contains("§aBob §7(Bob) entrou") && out.contains("§cBob §7(Bob) saiu"));
		// With _Permission true, only Ana is announced, and Bob gets neither the plug-in's text
		// nor the default "joined/left the game" line.
		out = new StandInServer("v1_8_R3", "_Permission: false", "_Permission: true").send(lines);
		assertTrue(out.contains("§aAna §7(Ana) entrou no servidor!") && out.contains("§cAna §7(Ana) saiu do servidor!"));
		assertFalse(out.contains("Bob §7") || out.contains("the game"));
	}

	@Test
	public void blockBreakNeedsThePermissionOnlyWhenTheFlagIsOn() throws Exception {
		// Bob is refused and his block stays; Ana's break goes through; Ana's already cancelled
		// break must stay cancelled even though she holds the permission.
		String out = new StandInServer("v1_8_R3", "_Permission: false", "_Permission: true").send("join Ana simpleutils.quebrar", "join Bob", "break Bob", "break Ana", "break Ana cancelled", "stop");
		assertTrue(out.contains("[Bob] §cVoce nao tem permissao para quebrar blocos!\nThe block stayed\nThe block broke\nThe block stayed\n"));
		// With the bundled flag off, breaking needs no permission.
		assertTrue(new StandInServer("v1_8_R3", null, null).send("join Bob", "break Bob", "stop").contains("The block broke"));
	}

	@Test
	public void pingShowsTheMotdAndMaxPlayers() throws Exception {
		// One player online gives the 1, and the bundled Max-Players gives the 100.
		String out = new StandInServer("v1_8_R3", null, null).send("join Ana", "ping", "stop");
		assertTrue(out.contains("MOTD: §aServidor §6SimpleUtils §7- venha jogar! | players: 1/100"));
	}

	@Test
	public void commandNeedsThePermissionAndShowsHelpAndVersion() throws Exception {
		// Ana lacks the command permission. The console, which holds every permission, then calls
		// the command with no argument, with two arguments, with an unknown one and with version.
		String out = new StandInServer("v1_8_R3", null, null).send("join Ana", "as Ana simpleutils version", "simpleutils", "simpleutils a b", "simpleutils x", "simpleutils version", "stop");
		assertTrue(out.contains("[Ana] §cVoce nao tem permissao para usar este comando!"));
		// Three of those four console calls show the help, so splitting on its header gives four
		// parts.
		assertEquals(4, out.split("§6SimpleUtils §7- comandos:").length);
		assertTrue(out.contains("\n§6SimpleUtils\n\n§7Version: 0.2_dev1\n\n\n§a §r\n"));
	}

	@Test
	public void reloadTakesEffectFromTheNextEvent() throws Exception {
		StandInServer server = new StandInServer("v1_8_R3", null, null);
		assertTrue(server.send("ping").contains("venha jogar!"));
		// Rewriting the file while the server runs changes nothing until the reload command reads
		// it again.
		server.change("venha jogar!", "novo motd");
		assertTrue(server.send("simpleutils reload", "ping", "stop").contains("§aConfig recarregada!\nMOTD: §aServidor §6SimpleUtils §7- novo motd"));
	}
}
