/*
 * Client screen for BCKMenu, drawn as a fixed 187×166 panel. It copies the world, the position and
 * the player from the menu. The panel shows a background texture, a logo with a hover tooltip, an
 * entity preview supplied by BCKEntityReturnProcedure, an item text field and a give button. The
 * field and button are stored in the static guistate map shared with BCKMenu under string keys.
 * Pressing give sends a BCKButtonMessage with id 0 and the stored position to the server, and also
 * runs the same button action locally.
 */
package fr.valdatia.tetralibs.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import fr.valdatia.tetralibs.TetraLibsMod;
import fr.valdatia.tetralibs.network.BCKButtonMessage;
import fr.valdatia.tetralibs.procedures.BCKEntityReturnProcedure;
import fr.valdatia.tetralibs.procedures.BCKTitleReturnProcedure;
import fr.valdatia.tetralibs.world.inventory.BCKMenu;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BCKScreen extends AbstractContainerScreen<BCKMenu> {
    /**
     * The same map object as BCKMenu.guistate; each layout overwrites its entries with the newly
     * built widgets.
     */
    private final static HashMap<String, Object> guistate = BCKMenu.guistate;
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    EditBox item;
    Button button_give;

    public BCKScreen(BCKMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // These panel dimensions also serve as the texture size when drawing the background, so
        // the image maps 1:1.
        this.f_97726_ = 187;
        this.f_97727_ = 166;
    }

    private static final ResourceLocation texture = new ResourceLocation("tetra_libs:textures/screens/bck.png");

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        // The field is registered through m_7787_ rather than m_142416_, like the button, so it is
        // drawn here by hand after the other widgets.
        item.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        // The preview is drawn only when the procedure returns a LivingEntity. It is anchored 23
        // right and 153 down from the panel corner at size 30. Its angles are atan(offset / 40): a
        // mouse 40 pixels left of the anchor gives atan(1) ≈ 0.785. The vertical reference uses
        // +104.
        if (BCKEntityReturnProcedure.execute(entity) instanceof LivingEntity _livEnt)
            InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 23, this.f_97736_ + 153, 30, (float) Math.atan((this.f_97735_ + 23 - mouseX) / 40.0), (float) Math.atan((this.f_97736_ + 104 - mouseY) / 40.0), _livEnt);
        this.m_280072_(guiGraphics, mouseX, mouseY);

        // Vérifie si le curseur est sur le logo pour ajouter un tooltip
        if (mouseX > this.f_97735_ + 140 && mouseX < this.f_97735_ + 164 && mouseY > this.f_97736_ + 24 && mouseY < this.f_97736_ + 48) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.tetra_libs.bck.tooltip_tetralibs_logo"), mouseX, mouseY);
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

        // Affiche le logo
        guiGraphics.m_280163_(new ResourceLocation("tetra_libs:textures/screens/tetra_libs_logo_128_dark_red.png"), this.f_97735_ + 119, this.f_97736_ + 3, 0, 0, 64, 64, 64, 64);

        // Turns blending back off so later drawing is not blended with this background.
        RenderSystem.disableBlend();
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Checked before the field's focus, so key 256 (GLFW escape) closes the container even
        // while typing.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        // A focused field takes the key and its result is returned directly, so the parent handler
        // never sees that key.
        if (item.m_93696_())
            return item.m_7933_(key, b, c);
        return super.m_7933_(key, b, c);
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        item.m_94120_();
    }

    @Override
    public void m_6574_(Minecraft minecraft, int width, int height) {
        // The resize goes through super, which rebuilds the widgets and a new empty EditBox, so
        // the text is saved first and restored afterwards.
        String item_value = item.m_94155_();
        super.m_6574_(minecraft, width, height);
        item.m_94144_(item_value);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The title comes from BCKTitleReturnProcedure and is drawn at 12,7 from the panel corner,
        // without a shadow.
        guiGraphics.m_280056_(this.f_96547_, BCKTitleReturnProcedure.execute(), 12, 7, -12829636, false);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // Both overrides resync the placeholder after a text change or cursor move: they show the
        // translated hint when the field is empty and clear it otherwise.
        item = new EditBox(this.f_96547_, this.f_97735_ + 6, this.f_97736_ + 80, 118, 18, Component.m_237115_("gui.tetra_libs.bck.item")) {
            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (m_94155_().isEmpty()) {
                    this.m_94167_(Component.m_237115_("gui.tetra_libs.bck.item").getString());
                } else {
                    this.m_94167_(null);
                }
            }

            @Override
            public void m_94192_(int cursor) {
                super.m_94192_(cursor);
                if (m_94155_().isEmpty()) {
                    this.m_94167_(Component.m_237115_("gui.tetra_libs.bck.item").getString());
                } else {
                    this.m_94167_(null);
                }
            }
        };
        // Set once here because the field starts empty and neither override has run yet.
        this.item.m_94167_(Component.m_237115_("gui.tetra_libs.bck.item").getString());
        this.item.m_94199_(32767);
        // Replaces any field stored by an earlier layout under the key "text:item".
        guistate.put("text:item", item);
        this.m_7787_(item);

        button_give = Button.m_253074_(Component.m_237115_("gui.tetra_libs.bck.button_give"), e -> {
            // Id 0 identifies this button in BCKButtonMessage. The same id and position are sent
            // to the server and passed to the local handler.
            TetraLibsMod.PACKET_HANDLER.sendToServer(new BCKButtonMessage(0, x, y, z));
            BCKButtonMessage.handleButtonAction(entity, 0, x, y, z);
        }).m_252987_(this.f_97735_ + 130, this.f_97736_ + 79, 46, 20).m_253136_();
        guistate.put("button:button_give", button_give);
        this.m_142416_(button_give);
    }
}
