// Stand-in for Minecraft's class_2246 (the blocks): the config's default ores and a few common blocks.
package net.minecraft;

public class class_2246 {
    static final class_2378<class_2248> REGISTRY = new class_2378<>(class_2960.method_60655("minecraft", "block"));
    public static final class_2248 field_10124 = add("air", "Air");
    public static final class_2248 field_10340 = add("stone", "Stone");
    public static final class_2248 field_28888 = add("deepslate", "Deepslate");
    public static final class_2248 field_10515 = add("netherrack", "Netherrack");
    public static final class_2248 field_10471 = add("end_stone", "End Stone");
    public static final class_2248 field_10566 = add("dirt", "Dirt");
    public static final class_2248 field_10540 = add("obsidian", "Obsidian");
    public static final class_2248 field_10382 = add("water", "Water");

    static {
        // Only these blocks and the listed ores are registered, so any other Minecraft block id
        // falls back to air here.
        REGISTRY.defaultValue = field_10124;
        for (String ore : new String[]{"coal", "iron", "copper", "gold", "redstone", "lapis", "diamond", "emerald"}) {
            String name = Character.toUpperCase(ore.charAt(0)) + ore.substring(1);
            add(ore + "_ore", name + " Ore");
            add("deepslate_" + ore + "_ore", "Deepslate " + name + " Ore");
        }
        add("nether_gold_ore", "Nether Gold Ore");
        add("nether_quartz_ore", "Nether Quartz Ore");
        add("ancient_debris", "Ancient Debris");
    }

    private static class_2248 add(String path, String name) {
        class_2248 block = new class_2248(name);
        REGISTRY.add(class_2960.method_60655("minecraft", path), block);
        return block;
    }

    /** The block registered under minecraft:path (a stand-in shortcut). */
    public static class_2248 get(String path) { return REGISTRY.method_63535(class_2960.method_60655("minecraft", path)); }
}
