package net.quabetia.sparklingstrikes;

import eu.midnightdust.lib.config.MidnightConfig;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SparklingStrikesClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        MidnightConfig.init("sparklingstrikes", SparklingStrikesConfig.class);
    }
}
