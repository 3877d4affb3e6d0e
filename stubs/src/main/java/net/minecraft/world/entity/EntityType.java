// Stand-in for Minecraft's EntityType: the kind of an entity, which names it.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = new EntityType<>("player");
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> ITEM = new EntityType<>("item");
    public static final EntityType<Entity> PIG = new EntityType<>("pig");

    final String descriptionId;

    private EntityType(String path) {
        descriptionId = "entity.minecraft." + path;
    }
}
