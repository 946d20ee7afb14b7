// Stand-in for Minecraft's class_1799 (an item stack).
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    private final class_1792 item;

    public class_1799(class_1935 item) { this.item = item == null ? null : item.method_8389(); }

    public class_1792 method_7909() { return item; }

    /**
     * No count is kept, unlike Minecraft, where a count of zero also means empty.
     */
    public boolean method_7960() { return item == null || item == class_2246.field_10124.method_8389(); }
}
