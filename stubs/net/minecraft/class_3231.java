// Stand-in for Minecraft's EntityTrackerEntry (class_3231): the server's side of an entity's tracking.
package net.minecraft;

public class class_3231 {
}
