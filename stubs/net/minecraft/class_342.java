// Stand-in for Minecraft's class_342 (a text field).
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private Consumer<String> listener = s -> { };

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) { super(x, y, width, height, message); }

    public void method_1880(int maxLength) { this.maxLength = maxLength; }

    public void method_1863(Consumer<String> listener) { this.listener = listener; }

    public String method_1882() { return text; }

    public void method_1867(String typed) {
        // This always appends at the end and ignores the cursor, selection and character filtering
        // that Minecraft applies.
        text = (text + typed).substring(0, Math.min(maxLength, text.length() + typed.length()));
        listener.accept(text);
    }

    @Override protected void onClick(double mouseX) { method_25365(true); }

    @Override public void render(class_332 context) { context.method_25303(null, "> " + text + "_", x, y, -1); }
}
