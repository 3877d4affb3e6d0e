/*
 * Runs setup each time a level load event arrives. Forge calls the static handler through the
 * subscriber annotation. The handler passes a lambda to GameModeHandler.executeServerOnlyCode, and
 * that lambda first drops out when the level's m_5776_ check is true. It then initialises the
 * config, warns for each listed mod id found, runs the userdata and lich_eye features when their
 * config flags are enabled, and finally loads Serverdata. The help line is logged outside the
 * lambda, so it is printed for each event that reaches the handler.
 */
package fr.valdatia.tetralibs;

import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WorldLoad {

    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        // Whether the lambda runs is left to GameModeHandler; everything up to Serverdata.load
        // happens inside it.
        GameModeHandler.executeServerOnlyCode(() -> {
            // Ne s'exécute que sur le serveur
            // Ceci inclut les mondes solo et multijoueur
            if (event.getLevel().m_5776_()) {
                // Only leaves the lambda; the help message after it is still logged.
                return; // Ne pas exécuter sur le client en solo
            }

            // Comes first because the feature checks below read ConfigManager.getLoadedConfig().
            ConfigManager.initializeConfig();

            // Each mod check is independent, so several installed mods produce several warnings
            // with the same text apart from the name. Adding a mod means copying one block with
            // the id that Util.isModInstalled expects.
            if (Util.isModInstalled("mekanism")) {
                SuperLog.warn("TetraLibs/Infos", "'Mekanism' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("thermalexpansion")) {
                SuperLog.warn("TetraLibs/Infos", "'Thermal Expansion' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("industrialcraft")) {
                SuperLog.warn("TetraLibs/Infos", "'IndustrialCraft' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("forestry")) {
                SuperLog.warn("TetraLibs/Infos", "'Forestry' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("buildcraft")) {
                SuperLog.warn("TetraLibs/Infos", "'BuildCraft' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("appliedenergistics2")) {
                SuperLog.warn("TetraLibs/Infos", "'Applied Energistics 2' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("opencomputers")) {
                SuperLog.warn("TetraLibs/Infos", "'OpenComputers' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("enderio")) {
                SuperLog.warn("TetraLibs/Infos", "'Ender IO' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("refinedstorage")) {
                SuperLog.warn("TetraLibs/Infos", "'Refined Storage' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("computercraft")) {
                SuperLog.warn("TetraLibs/Infos", "'ComputerCraft' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("create")) {
                SuperLog.warn("TetraLibs/Infos", "'Create' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("minefactoryreloaded")) {
                SuperLog.warn("TetraLibs/Infos", "'MineFactory Reloaded' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("draconicevolution")) {
                SuperLog.warn("TetraLibs/Infos", "'Draconic Evolution' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("extrutilities2")) {
                SuperLog.warn("TetraLibs/Infos", "'Extra Utilities 2' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("actuallyadditions")) {
                SuperLog.warn("TetraLibs/Infos", "'Actually Additions' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("progressiveautomation")) {
                SuperLog.warn("TetraLibs/Infos", "'Progressive Automation' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("ropesplus")) {
                SuperLog.warn("TetraLibs/Infos", "'Ropes Plus' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("immersiveengineering")) {
                SuperLog.warn("TetraLibs/Infos", "'Immersive Engineering' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("pneumaticcraft")) {
                SuperLog.warn("TetraLibs/Infos", "'PneumaticCraft' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("quark")) {
                SuperLog.warn("TetraLibs/Infos", "'Quark' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("tinkersconstruct")) {
                SuperLog.warn("TetraLibs/Infos", "'Tinkers' Construct' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }


            if (Util.isModInstalled("botania")) {
                SuperLog.warn("TetraLibs/Infos", "'Botania' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("theoneprobe")) {
                SuperLog.warn("TetraLibs/Infos", "'The One Probe' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("psi")) {
                SuperLog.warn("TetraLibs/Infos", "'Psi' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("bloodmagic")) {
                SuperLog.warn("TetraLibs/Infos", "'Blood Magic' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("thaumcraft")) {
                SuperLog.warn("TetraLibs/Infos", "'Thaumcraft' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("rftools")) {
                SuperLog.warn("TetraLibs/Infos", "'RFTools' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            if (Util.isModInstalled("aeadditions")) {
                SuperLog.warn("TetraLibs/Infos", "'AE Additions' detected, Fake player doesn't work for the moment. Please deactivate permissions config.");
            }

            // The userdata feature receives the level from this event, so it is called once per
            // event that passes the earlier check.
            if (ConfigManager.getLoadedConfig().isConfigurationEnabled("userdata")) {
                Userdata.worldLoad(event.getLevel());
            }

            // Deployed only while the "lich_eye" flag is enabled; the flag is reread from the
            // loaded config on every event.
            if (ConfigManager.getLoadedConfig().isConfigurationEnabled("lich_eye")) {
                LichEye.deploy();
            }

            // Runs unconditionally after the flag-controlled features, on every event that gets
            // past the early return.
            Serverdata.load();
        });

        // Sits outside the lambda, so it is logged even when the early return skipped the setup.
        SuperLog.info("TetraLibs/Help", "For more help made /tetralibs help & you can join the discord. I'm going to do tutorials soon....");
    }

}
