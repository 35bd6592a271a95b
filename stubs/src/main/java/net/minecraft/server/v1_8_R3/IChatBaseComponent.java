// Stand-in for the v1_8_R3 game server's chat component: the text of its JSON, read as YAML.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class IChatBaseComponent {

	private final Object text;

	private IChatBaseComponent(Object text){
		this.text = text;
	}
	public String toString(){
		return String.valueOf(text);
	}

	public static class ChatSerializer {

		public static IChatBaseComponent a(String json){
			// Keeps only the top-level text key; the real serializer keeps colour, extra and every
			// other field.
			return new IChatBaseComponent(((Map<?, ?>)new Yaml().load(json)).get("text"));
		}
	}
}
