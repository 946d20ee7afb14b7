/*
 * Checks a FakeStructureWorld whose height function returns 64 for every column. Reads below y 0
 * give one filler, reads from 0 up to 63 give the other, and reads from 64 give air.
 * collectCaptured returns only the set blocks whose type was asked for.
 */
package com.cysalin.seedray.seed;

import java.util.Map;
import java.util.Set;

import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_6880;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** The fillers by depth and surface, and what a scan collects. */
class FakeStructureWorldTest {

    @Test
    @SuppressWarnings("unchecked")
    void fillersAndCapturedBlocks() {
        FakeStructureWorld world = new FakeStructureWorld(null, 1L, -64, 384, class_2246.field_10340.method_9564(),
                class_2246.field_28888.method_9564(), null, null, new class_6880[12 * 12 * 96], 0, -16, 0, 96, null, (x, z) -> 64);
        // y -1 reads the filler passed second (field_28888).
        assertEquals(class_2246.field_28888, world.method_8320(new class_2338(3, -1, 3)).method_26204());
        // y 63, just under the height of 64, reads the filler passed first.
        assertEquals(class_2246.field_10340, world.method_8320(new class_2338(3, 63, 3)).method_26204());
        assertEquals(class_2246.field_10124, world.method_8320(new class_2338(3, 64, 3)).method_26204());
        world.method_8652(new class_2338(1, 2, 3), class_2246.get("diamond_ore").method_9564(), 2);
        world.method_8652(new class_2338(1, 3, 3), class_2246.get("coal_ore").method_9564(), 2);
        // Coal ore was set as well but is not in the requested set, so only the diamond ore comes
        // back.
        assertEquals(Map.of(new class_2338(1, 2, 3), class_2246.get("diamond_ore")), world.collectCaptured(Set.of(class_2246.get("diamond_ore"))));
    }
}
