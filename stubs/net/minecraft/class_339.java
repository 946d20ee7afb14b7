// Stand-in for Minecraft's class_339 (a clickable widget); it draws its message in brackets.
package net.minecraft;

public abstract class class_339 {
    protected final int x, y, width, height;
    private class_2561 message;
    private boolean focused;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) { this.message = message; }

    public class_2561 method_25369() { return message; }

    public void method_25365(boolean focused) { this.focused = focused; }

    public boolean method_25370() { return focused; }

    public int method_46426() { return x; }

    public int method_46427() { return y; }

    public int method_25368() { return width; }

    public boolean method_25402(class_11909 click, boolean doubled) {
        double mx = click.comp_4798(), my = click.comp_4799();
        // There is no active or visible check and no click sound, unlike Minecraft; as there, only
        // the left button counts.
        if (click.method_74245() != 0 || mx < x || mx >= x + width || my < y || my >= y + height) return false;
        onClick(mx);
        return true;
    }

    protected abstract void onClick(double mouseX);

    public void render(class_332 context) { context.method_25303(null, "[" + message.getString() + "]", x, y, -1); }
}
