/*
 * Holds boolean feature flags: ten built-in fields set by initializeDefaultConfigurations, plus an
 * insertion-ordered map of extra flags keyed by name. isConfigurationEnabled answers the ten known
 * names from their fields and any other name from the map, where an absent name reads as false.
 * getAllConfigurations merges both into one ordered map. The five tetra_nova_mythic_mobs flags
 * depend on whether that mod is installed when the defaults run.
 */
package fr.valdatia.tetralibs;

import java.util.LinkedHashMap;
import java.util.Map;

public class Variant implements TetraConfig {

    private boolean userdata;
    private boolean economy;
    private boolean tooltip;
    private boolean permissions;
    private boolean clear_lag;

    /**
     * Set together by initializeDefaultConfigurations, all true or all false depending on the mod
     * check; the setters below can change them one by one afterwards.
     */
    private boolean tetraNovaMythicMobsElite;
    private boolean tetraNovaMythicMobsMaster;
    private boolean tetraNovaMythicMobsLich;
    private boolean tetraNovaMythicMobsOverlord;
    private boolean tetraNovaMythicMobsArcher;


    // Map for additional configurations
    public Map<String, Boolean> additionalConfigurations = new LinkedHashMap<>();

    // Constructor to initialize default configurations
    public Variant() {
        // Runs the defaults at construction, so every built-in flag holds its default before any
        // lookup.
        initializeDefaultConfigurations();
    }

    // Method to initialize the default configurations
    @Override
    public void initializeDefaultConfigurations() {
        userdata = true;
        economy = true;
        tooltip = true;
        permissions = true;
        clear_lag = true;


        // The mod check is repeated on every reset, so the result follows the environment at that
        // moment.
        if (Util.isModInstalled("tetra_nova_mythic_mobs")) {
        tetraNovaMythicMobsElite = true;
        tetraNovaMythicMobsMaster = true;
        tetraNovaMythicMobsLich = true;
        tetraNovaMythicMobsOverlord = true;
        tetraNovaMythicMobsArcher = true;
        } else {
            tetraNovaMythicMobsElite = false;
            tetraNovaMythicMobsMaster = false;
            tetraNovaMythicMobsLich = false;
            tetraNovaMythicMobsOverlord = false;
            tetraNovaMythicMobsArcher = false;
        }
    }

    @Override
    public void initializeConfigurations() {
        // Only the ten built-in fields are reset; entries in additionalConfigurations are kept.
        initializeDefaultConfigurations();
    }

    // Method to initialize additional custom configurations
    private void initializeCustomConfigurations() {
        if (!additionalConfigurations.isEmpty()) {
        for (Map.Entry<String, Boolean> entry : additionalConfigurations.entrySet()) {
            addConfiguration(entry.getKey(), entry.getValue());
            }
        } else {
            SuperLog.debug("TetraLibs/Variant", "No custom configurations found.");
        }
    }


    /**
     * As a non-static inner class, Plus is created through an existing Variant (variant.new
     * Plus()) and writes into that instance's map; callback only decides whether a debug line is
     * logged.
     */
    public class Plus {
        public void add(String name, boolean value, boolean callback) {
            additionalConfigurations.put(name, value);
            if(callback) SuperLog.debug("TetraLibs/Variant","Added " + name + " to configs");
        }
        public void add(String name, boolean value) {
            add(name, value, false);
        }
    }

    @Override
    public boolean addConfiguration(String name, boolean state) {
        // Overwrites any entry with the same name and reports true in every case. A name matching
        // a built-in, such as "economy", is stored, but isConfigurationEnabled still answers from
        // the field while getAllConfigurations shows the stored value.
        additionalConfigurations.put(name, state);
        return true;
    }

    @Override
    public boolean removeConfiguration(String name) {
        // Returns true even when the name was absent.
        additionalConfigurations.remove(name);
        return true;
    }

    @Override
    public boolean getConfiguration(String name) {
        return additionalConfigurations.getOrDefault(name, false);
    }

    @Override
    public boolean isConfigurationEnabled(String name) {
        // A null name throws, as switching on a null String does. Known names read their field,
        // e.g. "tooltip" returns tooltip; anything else, such as "caca", goes to the map and is
        // false unless it was added.
        switch (name) {
            case "userdata":
                return userdata;
            case "economy":
                return economy;
            case "tooltip":
                return tooltip;
            case "permissions":
                return permissions;
            case "clear_lag":
                return clear_lag;
            case "tetra_nova_mythic_mobs_elite":
                return tetraNovaMythicMobsElite;
            case "tetra_nova_mythic_mobs_master":
                return tetraNovaMythicMobsMaster;
            case "tetra_nova_mythic_mobs_lich":
                return tetraNovaMythicMobsLich;
            case "tetra_nova_mythic_mobs_overlord":
                return tetraNovaMythicMobsOverlord;
            case "tetra_nova_mythic_mobs_archer":
                return tetraNovaMythicMobsArcher;
            default:
                return getConfiguration(name);
        }
    }

    public void transferConfig(Config config) {
        // Entries with equal names are overwritten by those from config; nothing else of config is
        // read.
        additionalConfigurations.putAll(config.getAdditionalConfigurations());
    }

    // Getters and setters for default configurations
    public boolean isUserdataEnabled() {
        return userdata;
    }

    public void setUserdataEnabled(boolean userdata) {
        this.userdata = userdata;
    }

    public boolean isEconomyEnabled() {
        return economy;
    }

    public void setEconomyEnabled(boolean economy) {
        this.economy = economy;
    }

    public boolean isTooltipEnabled() {
        return tooltip;
    }

    public void setTooltipEnabled(boolean tooltip) {
        this.tooltip = tooltip;
    }

    public boolean isPermissionsEnabled() {
        return permissions;
    }

    public void setPermissionsEnabled(boolean permissions) {
        this.permissions = permissions;
    }

    public boolean isEliteEnabled() {
        return tetraNovaMythicMobsElite;
    }

    public void setEliteEnabled(boolean elite) {
        this.tetraNovaMythicMobsElite = elite;
    }

    public boolean isMasterEnabled() {
        return tetraNovaMythicMobsMaster;
    }

    public void setMasterEnabled(boolean master) {
        this.tetraNovaMythicMobsMaster = master;
    }

    public boolean isLichEnabled() {
        return tetraNovaMythicMobsLich;
    }

    public void setLichEnabled(boolean lich) {
        this.tetraNovaMythicMobsLich = lich;
    }

    public boolean isOverlordEnabled() {
        return tetraNovaMythicMobsOverlord;
    }

    public void setOverlordEnabled(boolean overlord) {
        this.tetraNovaMythicMobsOverlord = overlord;
    }

    public boolean isArcherEnabled() {
        return tetraNovaMythicMobsArcher;
    }

    public void setArcherEnabled(boolean archer) {
        this.tetraNovaMythicMobsArcher = archer;
    }

    // Getter for additional configurations
    public Map<String, Boolean> getAdditionalConfigurations() {
        // Returns the live map, so changes made through it by a caller act on this Variant
        // directly.
        return additionalConfigurations;
    }

    // Getter to retrieve all configurations, defaults first then additional ones
    public Map<String, Boolean> getAllConfigurations() {
        // A LinkedHashMap keeps the ten built-ins first in this order and extras after them in
        // insertion order. An extra with a built-in name replaces the value but keeps the slot:
        // extras {economy=false, caca=false} give economy=false in second place and caca as the
        // eleventh entry.
        Map<String, Boolean> list = new LinkedHashMap<>();

        list.put("userdata", userdata);
        list.put("economy", economy);
        list.put("tooltip", tooltip);
        list.put("permissions", permissions);
        list.put("clear_lag", clear_lag);

        list.put("tetra_nova_mythic_mobs_elite", tetraNovaMythicMobsElite);
        list.put("tetra_nova_mythic_mobs_master", tetraNovaMythicMobsMaster);
        list.put("tetra_nova_mythic_mobs_lich", tetraNovaMythicMobsLich);
        list.put("tetra_nova_mythic_mobs_overlord", tetraNovaMythicMobsOverlord);
        list.put("tetra_nova_mythic_mobs_archer", tetraNovaMythicMobsArcher);

        if (additionalConfigurations != null && !(additionalConfigurations.isEmpty())) {
        SuperLog.debug("TetraLibs/Variant", "Custom configs detected: [" + additionalConfigurations+"]");
        list.putAll(additionalConfigurations);
        } else {
            SuperLog.debug("TetraLibs/Variant", "No custom configs found.");
        }
        // The full merged map is logged on each call.
        SuperLog.debug("TetraLibs/Variant", "All config [" + list+"]");
        return list;
    }
}
