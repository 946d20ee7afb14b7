/*
 * Sets up the client side: it loads the config, registers three key bindings under one category,
 * and hooks tick, command, HUD, world-render, disconnect, chunk and shutdown events, nearly all
 * forwarding to the XRayController singleton or a renderer. Config loading runs first so every
 * later handler can rely on SeedrayConfig holding an instance. Each end-of-tick pass handles
 * pending key presses before letting the controller do its own tick work. The /seedray command
 * tree sets the seed or mode, triggers a rescan, clears results and prints status. The seed
 * scanner is shut down when the client stops.
 */
package com.cysalin.seedray.client;

import com.cysalin.seedray.Seedray;
import com.cysalin.seedray.config.SeedrayConfig;
import com.cysalin.seedray.core.XRayController;
import com.cysalin.seedray.render.HudOverlay;
import com.cysalin.seedray.render.OutlineRenderer;
import com.cysalin.seedray.render.SeedrayRenderLayers;
import com.cysalin.seedray.screens.MainScreen;
import com.mojang.brigadier.arguments.LongArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_4597;

@Environment(EnvType.CLIENT)
public class SeedrayClient implements ClientModInitializer {

    /**
     * Assigned once in onInitializeClient and null before it runs; the tick handler reads them, so
     * it must not fire before registration.
     */
    public static class_304 keyToggle;
    public static class_304 keyGui;
    public static class_304 keyMode;

    /**
     * SeedrayConfig.load() must come first because SeedrayConfig's mutation helpers use its
     * instance without a null check, and the scan and status commands read SeedrayConfig.get().
     */
    @Override
    public void onInitializeClient() {
        // Load config from disk
        SeedrayConfig.load();

        // Register keybindings under a custom category
        class_304.class_11900 category = class_304.class_11900.method_74698(
                class_2960.method_60655(Seedray.MOD_ID, "main")
        );

        // Key codes: 88 = X, 71 = G, 77 = M
        keyToggle = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.seedray.toggle",
                class_3675.class_307.field_1668,
                88,
                category
        ));
        // Same category and key type as keyToggle; only the translation key and key code differ.
        keyGui = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.seedray.gui",
                class_3675.class_307.field_1668,
                71,
                category
        ));
        keyMode = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.seedray.mode",
                class_3675.class_307.field_1668,
                77,
                category
        ));

        // End-of-tick handler
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The body repeats while method_1436 keeps returning true, so it runs once per true
            // result. The message is built after toggle(), so it shows the new state, and the ON
            // text adds the current mode.
            while (keyToggle.method_1436()) {
                XRayController.get().toggle();
                String msg = XRayController.get().isActive()
                        ? "§a[Seedray] XRay ON (" + XRayController.get().getMode() + ")"
                        : "§c[Seedray] XRay OFF";
                // The action-bar message is skipped when field_1724 is null, because this handler
                // runs on every client tick whether that field is set or not.
                if (client.field_1724 != null)
                    client.field_1724.method_7353(class_2561.method_43470(msg), true);
            }
            // Each true result opens a new MainScreen, replacing whatever screen is open.
            while (keyGui.method_1436()) {
                client.method_1507(new MainScreen());
            }
            // getMode() is read after cycleMode(), so the message names the mode just switched to.
            while (keyMode.method_1436()) {
                XRayController.get().cycleMode();
                if (client.field_1724 != null)
                    client.field_1724.method_7353(
                            class_2561.method_43470("§6[Seedray] Mode: " + XRayController.get().getMode()), true);
            }
            // Runs on every tick after all key handling, whether XRay is on or off, so presses
            // from this tick are already applied when the controller ticks.
            XRayController.get().onClientTick();
        });

        // Client-side commands
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(ClientCommandManager.literal("seedray")

                        // /seedray seed <value>
                        .then(ClientCommandManager.literal("seed")
                                .then(ClientCommandManager.argument("value", LongArgumentType.longArg())
                                        .executes(ctx -> {
                                            // longArg accepts the whole signed 64-bit range, so
                                            // negative seeds parse, and the value goes to setSeed
                                            // unchanged.
                                            long seed = LongArgumentType.getLong(ctx, "value");
                                            XRayController.get().setSeed(seed);
                                            ctx.getSource().sendFeedback(
                                                    class_2561.method_43470("§a[Seedray] Seed set to " + seed));
                                            // Brigadier takes a return of 1 as one successful
                                            // execution.
                                            return 1;
                                        })
                                )
                        )

                        // /seedray mode <normal|seed>
                        .then(ClientCommandManager.literal("mode")
                                .then(ClientCommandManager.argument("name", StringArgumentType.word())
                                        .suggests((ctx, builder) -> {
                                            // These are only tab-completion hints; executes still
                                            // accepts any single word.
                                            builder.suggest("normal");
                                            builder.suggest("seed");
                                            return builder.buildFuture();
                                        })
                                        .executes(ctx -> {
                                            String name = StringArgumentType.getString(ctx, "name");
                                            // Only "seed" in any letter case selects SEED; every
                                            // other word falls back to NORMAL, e.g. "Seed" gives
                                            // SEED and "nromal" or "foo" gives NORMAL, without an
                                            // error.
                                            XRayController.Mode m = name.equalsIgnoreCase("seed")
                                                    ? XRayController.Mode.SEED
                                                    : XRayController.Mode.NORMAL;
                                            XRayController.get().setMode(m);
                                            ctx.getSource().sendFeedback(
                                                    class_2561.method_43470("§a[Seedray] Mode: " + m));
                                            return 1;
                                        })
                                )
                        )

                        // /seedray scan
                        .then(ClientCommandManager.literal("scan")
                                .executes(ctx -> {
                                    XRayController ctrl = XRayController.get();
                                    // The scanner is chosen by the current mode. SEED rescans
                                    // using the seed stored in SeedrayConfig, read at call time;
                                    // any other mode rescans the chunks the normal scanner treats
                                    // as loaded.
                                    if (ctrl.getMode() == XRayController.Mode.SEED) {
                                        ctrl.getSeedScanner().rescan(SeedrayConfig.get().worldSeed);
                                    } else {
                                        ctrl.getNormalScanner().rescanAllLoaded();
                                    }
                                    ctx.getSource().sendFeedback(class_2561.method_43470("§a[Seedray] Rescan triggered."));
                                    return 1;
                                })
                        )

                        // /seedray clear
                        .then(ClientCommandManager.literal("clear")
                                .executes(ctx -> {
                                    // Only the stored results are emptied; the active flag, mode
                                    // and seed stay as they are.
                                    XRayController.get().getStore().clear();
                                    ctx.getSource().sendFeedback(class_2561.method_43470("§a[Seedray] Results cleared."));
                                    return 1;
                                })
                        )

                        // /seedray status
                        .then(ClientCommandManager.literal("status")
                                .executes(ctx -> {
                                    // The summary line shows the active flag, mode, config seed
                                    // and total stored ores; after it comes one line per type.
                                    XRayController ctrl = XRayController.get();
                                    ctx.getSource().sendFeedback(class_2561.method_43470(
                                            "§6[Seedray] Active=" + ctrl.isActive()
                                                    + " Mode=" + ctrl.getMode()
                                                    + " Seed=" + SeedrayConfig.get().worldSeed
                                                    + " Ores=" + ctrl.getStore().size()
                                    ));
                                    // One feedback line per entry of countsByType(), in that map's
                                    // iteration order; an empty store prints only the summary
                                    // line.
                                    ctrl.getStore().countsByType().forEach((name, count) ->
                                            ctx.getSource().sendFeedback(class_2561.method_43470(
                                                    "§7  " + name + ": §f" + count)));
                                    return 1;
                                })
                        )
                )
        );

        // HUD overlay
        HudRenderCallback.EVENT.register((context, tickCounter) ->
                HudOverlay.render(context, tickCounter.method_60637(true)));

        // Outlines, every frame
        WorldRenderEvents.LAST.register(context -> OutlineRenderer.render(
                context.matrixStack(), context.camera(), (class_4597.class_4598) context.consumers()));

        // Cleanup on disconnect
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) ->
                XRayController.get().onDisconnect());

        // Chunk hooks
        ClientChunkEvents.CHUNK_LOAD.register((world, chunk) ->
                XRayController.get().onChunkLoad(chunk));
        // Unload mirrors load, so the controller hears about both ends of each chunk's life on the
        // client.
        ClientChunkEvents.CHUNK_UNLOAD.register((world, chunk) ->
                XRayController.get().onChunkUnload(chunk));

        // Stop the seed scan pool with the client
        ClientLifecycleEvents.CLIENT_STOPPING.register(client -> XRayController.get().getSeedScanner().shutdown());

        // Log the render layer at init time
        Seedray.LOGGER.info("[Seedray] Render layers ready: {}", SeedrayRenderLayers.FILLED);

        // The key names in this message are fixed text, so it still says X and G after the player
        // rebinds the keys.
        Seedray.LOGGER.info("[Seedray] Client initialised. Press X to toggle, G for GUI.");
    }
}
