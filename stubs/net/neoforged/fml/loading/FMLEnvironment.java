// Stand-in for FML's FMLEnvironment: the stand-in host runs a client, so its physical side is the client.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}
