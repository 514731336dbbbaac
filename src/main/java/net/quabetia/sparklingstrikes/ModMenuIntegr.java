/*
 * Gives Mod Menu a config screen factory that opens the MidnightConfig screen for the
 * "sparklingstrikes" config on top of the given parent.
 */
package net.quabetia.sparklingstrikes;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import eu.midnightdust.lib.config.MidnightConfig;

public class ModMenuIntegr implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> MidnightConfig.getScreen(parent, "sparklingstrikes");
    }
}
