// Stand-in for the v1_8_R3 game server's chat component: it keeps the JSON.
package net.minecraft.server.v1_8_R3;

public class IChatBaseComponent {

	private final String json;

	private IChatBaseComponent(String json){
		this.json = json;
	}
	public String toString(){
		return json;
	}

	public static class ChatSerializer {

		public static IChatBaseComponent a(String json){
			return new IChatBaseComponent(json);
		}
	}
}
