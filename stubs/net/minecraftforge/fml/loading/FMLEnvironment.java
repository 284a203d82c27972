// Stand-in for Forge 43.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

/** Only the client is run here. */
public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}
