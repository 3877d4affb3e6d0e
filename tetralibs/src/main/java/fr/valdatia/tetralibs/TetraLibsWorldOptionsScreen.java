/*
 * Shows each boolean in Config's additional configurations as a toggle button, and saves the
 * edited values to a JSON file when the user leaves. The constructor copies the entries into an
 * insertion-ordered map. The layout method builds one button per entry, in columns of five; each
 * click flips that entry in the map and rewrites its label. The back button and closing the screen
 * both write the whole map to tetralibs/temp_config.json, then switch back to the parent screen.
 */
package fr.valdatia.tetralibs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class TetraLibsWorldOptionsScreen extends Screen {
    /**
     * Restored as the current screen by both ways out, so the user returns to wherever they came
     * from.
     */
    private final Screen parent; // Référence à l'écran parent
    private Config config;
    /**
     * Static, so every instance of this screen overwrites the same reference on each save.
     */
    private static File tempConfigFile;


    /**
     * Insertion order is kept, so buttons appear in config order and the saved JSON lists keys in
     * that same order.
     */
    private Map<String, Boolean> configOptions = new LinkedHashMap<>();

    /**
     * With 12 options this gives 3 columns holding 5, 5 and 2 buttons.
     */
    private final int buttonsPerColumn = 5; // Nombre de boutons par colonne

    /**
     * The horizontal step between columns; buttons are 150 wide, which leaves a 5-pixel gap.
     */
    private int columnSpacing = 155;


    public TetraLibsWorldOptionsScreen(Screen parent) {
        super(Component.m_237113_(Component.m_237115_("overlay.tetra_libs.config.title").getString()));
        this.parent = parent;
        this.config = new Config();
        // Must run before layout, because layout sizes the grid from the map.
        loadConfigOptions();
        SuperLog.debug("TetraLibs/WorldOptions", "Buttons founded : " + configOptions.size());
    }

    /**
     * Putting an existing name replaces its value but keeps its position; only entries present
     * when layout runs get a button.
     */
    public void addButton(String name, Boolean value) {
        configOptions.put(name, value);
    }

    private void loadConfigOptions() {
        for (Map.Entry<String, Boolean> entry : config.getAdditionalConfigurations().entrySet()) {
            configOptions.put(entry.getKey(), entry.getValue());
        }
    }

    private void saveConfigOptions() {
        // Implémentation de la sauvegarde si nécessaire
    }

    @Override
    protected void m_7856_() {
        int buttonWidth = 150; // Largeur du bouton
        int buttonHeight = 20;
        int spacing = 25;

        // Calculer le nombre total de colonnes nécessaires
        int totalButtons = configOptions.size();
        // The cast avoids integer division: 12 / 5 = 2.4 rounds up to 3 columns, and 0 options
        // gives 0 columns.
        int totalColumns = (int) Math.ceil((double) totalButtons / buttonsPerColumn);

        // Définir une position de départ verticale propre
        int buttonYStart = this.f_96544_ / 6; // Positionner les boutons à 1/6 de l'écran

        int currentColumn = 0;
        int currentRow = 0;

        for (Map.Entry<String, Boolean> entry : configOptions.entrySet()) {
            String configName = entry.getKey();
            Boolean configValue = entry.getValue();

            // Centres the whole block: with width 854 and 3 columns, 427 - (465 / 2 = 232) = 195,
            // so the columns start at x = 195, 350 and 505.
            int buttonX = (this.f_96543_ / 2) - (totalColumns * columnSpacing / 2) + (currentColumn * columnSpacing);
            int buttonY = buttonYStart + (currentRow * spacing);

            this.m_142416_(Button.m_253074_(
                    Component.m_237113_("§d" + configName + " §7-> " + (configValue ? "§aTrue" : "§4False")),
                    btn -> {
                        // Reads the current map value rather than the captured configValue, so
                        // repeated clicks keep alternating instead of reapplying the first state.
                        configOptions.put(configName, !configOptions.get(configName));
                        btn.m_93666_(Component.m_237113_("§d" + configName + " §7-> " + (configOptions.get(configName) ? "§aTrue" : "§4False")));
                    }
            ).m_252987_(buttonX, buttonY, buttonWidth, buttonHeight).m_253136_());

            currentRow++;
            // After the fifth row, the next button wraps to the top of the next column.
            if (currentRow >= buttonsPerColumn) {
                currentRow = 0;
                currentColumn++;
            }
        }

        // Bouton "Retour" en bas de toutes les colonnes
        int maxRows = Math.min(buttonsPerColumn, totalButtons);
        // maxRows is capped at 5, so the back button sits 20 pixels below the tallest column; with
        // 2 options it lands at start + 50 + 20.
        int backButtonY = buttonYStart + (maxRows * spacing) + 20; // Position sous les boutons

        this.m_142416_(Button.m_253074_(
                Component.m_237113_(Component.m_237115_("overlay.tetra_libs.config.back").getString()),
                btn -> {
                    // Writes the file before leaving, so it reflects every toggle made on this
                    // screen.
                    saveConfigToFile();
                    Minecraft.m_91087_().m_91152_(parent);
                }
        ).m_252987_(this.f_96543_ / 2 - 100, backButtonY, 200, 20).m_253136_());
    }

    private void saveConfigToFile() {
        String path = Minecraft.m_91087_().f_91069_ + "/tetralibs";
        File folder = new File(path);

        if (!folder.exists()) {
            folder.mkdirs();
        }

        // A fixed file name, so each save replaces the previous file.
        tempConfigFile = new File(folder, "temp_config.json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        // The map serialises as a JSON object of name to true/false.
        String json = gson.toJson(configOptions);


        // The writer is closed even on failure; an IOException only prints a stack trace, and the
        // caller still returns to the parent.
        try (FileWriter writer = new FileWriter(tempConfigFile)) {
            writer.write(json);
            SuperLog.debug("TetraLibs/WorldOptions/Temp", "File created: " + tempConfigFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void m_7379_() {
        // Closing the screen also saves, so both ways out write the file and return to the parent.
        saveConfigToFile();
        Minecraft.m_91087_().m_91152_(parent);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        // The title is drawn at 10% of the height, e.g. y = 48 on a 480-pixel screen, centred
        // horizontally.
        int yTitle = (int) (this.f_96544_ * 0.1); // Position du titre
        guiGraphics.m_280137_(this.f_96547_, this.f_96539_.getString(), this.f_96543_ / 2, yTitle, 0xFFFFFF);
        // Called after the background and title so the buttons are drawn on top of them.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean m_6913_() {
        return true;
    }
}
