// Stand-in for NeoForge's Dist: the physical side that the game runs on.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
