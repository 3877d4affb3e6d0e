/*
 * A one-method contract: implementers receive the Minecraft client plus a new width and height.
 */
package fr.valdatia.tetralibs.client.screens;

import net.minecraft.client.Minecraft;

public interface Panel {
	void resize(Minecraft minecraft, int width, int height);
}
