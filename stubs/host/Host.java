// Stand-in for the game (Minecraft is not rebuilt): a console host that loads the mod as the game does and joins a
// stand-in world. Options: --seed N, --dim overworld|the_nether|the_end, --server (an integrated server), --datagen
// (runs the fabric-datagen entrypoint instead). The game folder is the property host.gameDir (default run).
// Lines: /<command> | suggest /<partial command> | key <letter> | tick [n] | move x y z | set x y z <block id> |
// hold <block id>|empty | aim x y z|none | biome <id> | click x y [button] | press <label> [fraction 0..1] |
// scroll <amount> | type <text> | frame [boxes] | wait | disconnect | quit. Every line but wait ends with a tick.
package host;

import com.cysalin.seedray.core.XRayController;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Set;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public class Host {
    static final int VIEW = 7;
    static final class_310 client = class_310.method_1551();
    static final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    static final FabricClientCommandSource source = new FabricClientCommandSource() {
        public void sendFeedback(class_2561 m) { System.out.println("[chat] " + m.getString()); }
        public void sendError(class_2561 m) { System.out.println("[error] " + m.getString()); }
        public class_310 getClient() { return client; }
    };
    static long seed;
    static class_2794 generator;

    public static void main(String[] args) throws Exception {
        String dim = "overworld";
        boolean server = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--seed" -> seed = Long.parseLong(args[++i]);
                case "--dim" -> dim = args[++i];
                case "--server" -> server = true;
                case "--datagen" -> {
                    FabricDataGenerator gen = new FabricDataGenerator(FabricLoader.getInstance().getGameDir().resolve("generated"), "seedray");
                    FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(e -> e.onInitializeDataGenerator(gen));
                    System.out.println("Data generation: " + gen.getPacks().size() + " pack(s) created");
                    return;
                }
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        // Registers commands once, before any world exists, unlike the game, where Fabric fires
        // this callback when joining a world.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
        if (server) client.server = new class_1132();
        class_5363 options = class_7887.REGISTRIES.method_30530(class_7924.field_41224)
                .method_29107(class_5321.method_29179(class_7924.field_41224, class_2960.method_60655("minecraft", dim)));
        generator = options.comp_1013();
        client.field_1687 = new class_638(new class_5321<>(class_7924.field_41224.value(), class_2960.method_60655("minecraft", dim)), options.comp_1012().comp_349());
        client.field_1724 = new class_746();
        move(8.5, 65, 8.5);
        System.out.println("Joined " + dim + " (seed " + seed + (server ? ", integrated server" : "") + ")");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            try {
                if (!line.isBlank() && !line.startsWith("#")) run(line);
            } catch (CommandSyntaxException e) {
                System.out.println("[error] " + e.getMessage());
            }
        }
        ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(client);
    }

    static void run(String line) throws Exception {
        String[] a = line.split(" ");
        switch (a[0]) {
            case "suggest" -> System.out.println("suggestions: " + dispatcher.getCompletionSuggestions(dispatcher.parse(line.substring(9), source))
                    .get().getList().stream().map(s -> s.getText()).toList());
            case "key" -> KeyBindingHelper.KEYS.stream().filter(k -> k.code() == Character.toUpperCase(a[1].charAt(0))).forEach(class_304::press);
            case "tick" -> { for (int i = 1; i < Integer.parseInt(a[1]); i++) tick(); }
            case "move" -> move(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "set" -> {
                class_2338 p = pos(a, 1);
                client.field_1687.method_8402(p.method_10263() >> 4, p.method_10260() >> 4, class_2806.field_12803, false)
                        .method_8652(p, block(a[4]).method_9564(), 3);
            }
            case "hold" -> client.field_1724.mainHand = a[1].equals("empty") ? class_1799.field_8037 : new class_1799(block(a[1]));
            case "aim" -> client.field_1765 = a[1].equals("none") ? null : new class_3965(pos(a, 1));
            case "biome" -> {
                class_6880<class_1959> b = class_7887.REGISTRIES.method_30530(class_7924.field_41236).method_46746(class_5321.method_29179(class_7924.field_41236, class_2960.method_12829(a[1])))
                        .orElse(new class_6880<>(class_5321.method_29179(class_7924.field_41236, class_2960.method_12829(a[1])), null));
                client.field_1687.chunks.values().forEach(c -> c.biome = b);
            }
            case "click" -> client.field_1755.method_25402(new class_11909(Double.parseDouble(a[1]), Double.parseDouble(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 0), false);
            case "press" -> {
                boolean at = a.length > 2 && a[a.length - 1].matches("[0-9.]+");
                double f = at ? Double.parseDouble(a[a.length - 1]) : 0.5;
                String label = at ? line.substring(6, line.lastIndexOf(' ')) : line.substring(6);
                class_339 w = client.field_1755.method_25396().stream().filter(c -> c.method_25369().getString().replaceAll("§.", "").startsWith(label))
                        .findFirst().orElseThrow(() -> new IllegalArgumentException("No widget " + label));
                client.field_1755.method_25402(new class_11909(w.method_46426() + 4 + f * (w.method_25368() - 8), w.method_46427() + 1, 0), false);
            }
            case "scroll" -> client.field_1755.method_25401(240, 135, 0, Double.parseDouble(a[1]));
            case "type" -> client.field_1755.method_25396().stream().filter(c -> c instanceof class_342 && c.method_25370())
                    .forEach(c -> ((class_342) c).method_1867(line.substring(5)));
            case "frame" -> frame(a.length > 1);
            case "wait" -> { waitForScans(); return; }
            case "disconnect" -> {
                ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), client);
                client.field_1687 = null;
                client.field_1724 = null;
            }
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown line: " + line);
                dispatcher.execute(line.substring(1), source);
            }
        }
        tick();
    }

    /**
     * Fires only Fabric's end-of-tick event, with no start-of-tick event and nothing else updated,
     * unlike a game client tick.
     */
    static void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client); }

    static class_2338 pos(String[] a, int i) { return new class_2338(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2])); }

    static class_2248 block(String id) { return class_7923.field_41175.method_63535(class_2960.method_12829(id)); }

    /** Moves the player; chunks beyond the view distance unload, new ones within it load from the generator. */
    static void move(double x, double y, double z) {
        class_638 world = client.field_1687;
        client.field_1724.x = x;
        client.field_1724.y = y;
        client.field_1724.z = z;
        int px = (int) Math.floor(x) >> 4, pz = (int) Math.floor(z) >> 4;
        for (class_1923 c : Set.copyOf(world.chunks.keySet())) {
            if (Math.abs(c.field_9181() - px) > VIEW || Math.abs(c.field_9180() - pz) > VIEW)
                ClientChunkEvents.CHUNK_UNLOAD.invoker().onChunkUnload(world, world.chunks.remove(c));
        }
        for (int cx = px - VIEW; cx <= px + VIEW; cx++) {
            for (int cz = pz - VIEW; cz <= pz + VIEW; cz++) {
                if (world.chunks.containsKey(new class_1923(cx, cz))) continue;
                class_2818 chunk = new class_2818(new class_1923(cx, cz), world.method_8597().comp_651(), world.method_8597().comp_652());
                generator.generate(chunk, seed);
                world.chunks.put(chunk.method_12004(), chunk);
                ClientChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(world, chunk);
            }
        }
    }

    /** Prints one frame: the HUD, the open screen and the boxes each render layer drew. */
    static void frame(boolean boxes) {
        class_332 hud = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(hud, ignore -> 1f);
        hud.lines.forEach(l -> System.out.println("hud " + l));
        if (client.field_1755 != null) {
            class_332 screen = new class_332();
            client.field_1755.method_25394(screen, -1, -1, 1f);
            screen.lines.forEach(l -> System.out.println("screen " + l));
        }
        class_4597.class_4598 consumers = new class_4597.class_4598();
        class_746 p = client.field_1724;
        class_4184 camera = new class_4184(p == null ? new class_243(0, 0, 0) : new class_243(p.x, p.y + 1.62, p.z));
        WorldRenderEvents.LAST.invoker().onLast(new WorldRenderContext() {
            public class_4587 matrixStack() { return new class_4587(); }
            public class_4184 camera() { return camera; }
            public class_4597 consumers() { return consumers; }
        });
        consumers.drawn.forEach((layer, buffer) -> {
            System.out.println("layer " + layer + ": " + buffer.boxes.size() + " boxes");
            if (boxes) buffer.boxes.stream().sorted().forEach(b -> System.out.println("  " + b));
        });
        System.out.println("end of frame");
    }

    /** Waits until the seed scans in flight have finished. */
    static void waitForScans() throws Exception {
        Field f = XRayController.get().getSeedScanner().getClass().getDeclaredField("inFlight");
        f.setAccessible(true);
        Set<?> inFlight = (Set<?>) f.get(XRayController.get().getSeedScanner());
        for (long end = System.currentTimeMillis() + 60_000; !inFlight.isEmpty() && System.currentTimeMillis() < end; ) Thread.sleep(10);
    }
}
