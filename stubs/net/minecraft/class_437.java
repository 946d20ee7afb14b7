// Stand-in for Minecraft's class_437 (a screen): its widgets, rendering and mouse handling.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    public int field_22789, field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) { field_22785 = title; }

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public List<class_339> method_25396() { return children; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 w : children) w.render(context);
    }

    public boolean method_25402(class_11909 click, boolean doubled) {
        // The first widget that takes the click ends the loop, and no focus or drag is set, unlike
        // Minecraft.
        for (class_339 w : List.copyOf(children)) if (w.method_25402(click, doubled)) return true;
        return false;
    }

    /**
     * Never reaches a widget, unlike Minecraft.
     */
    public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) { return false; }

    public boolean method_25421() { return true; }
}
