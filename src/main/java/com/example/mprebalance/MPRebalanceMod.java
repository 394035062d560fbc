/*
 * Registers the two handler objects on the Forge event bus during initialization, and
 * acceptableRemoteVersions "*" accepts any remote version of the mod.
 */
package com.example.mprebalance;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

@Mod(
        modid = "mprebalance",
        name = "Moreplanets Enhanced Weapons for the Jah Pack",
        version = "3.0.0",
		acceptableRemoteVersions = "*"
)
public class MPRebalanceMod {

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new DamageTweaker());
        MinecraftForge.EVENT_BUS.register(new MaterialTweaker());

    }
}
