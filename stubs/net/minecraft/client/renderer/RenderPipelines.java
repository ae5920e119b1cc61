// Stand-in for Minecraft's RenderPipelines; with no renderer, a pipeline is its name.
package net.minecraft.client.renderer;

public class RenderPipelines {
	public static final String GUI_TEXTURED = "gui_textured";
}
