/*
 * A status effect type with a fixed category and colour, adding no behaviour of its own.
 */
package mitenex.sling.Status;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class TeleportFatigue extends class_1291 {
	public TeleportFatigue() {
		super(class_4081.field_18273, 0x5500FF);
	}
}
