/*
 * A test helper that boots the game once, when the class is first used, and hands each test a
 * newly logged-in server player.
 */
package com.alnebex.frostveilmod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.loading.Launcher;

/**
 * Boots the mod once through the stand-in host's launcher, keeping what it printed, and logs a
 * fresh player in for each test.
 */
public final class TestHost {
    public static final String USERNAME = "Tester";
    public static final String BOOT_OUTPUT;

    static {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on, so every printed line reaches the buffer before it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            Launcher.start(USERNAME);
        } finally {
            // Restores the real output even if the launch throws.
            System.setOut(out);
        }
        BOOT_OUTPUT = printed.toString();
    }

    private TestHost() {
    }

    /** A newly logged-in player, server side. */
    public static ServerPlayer player() {
        return Launcher.start(USERNAME);
    }
}
