// Stand-in for the host class net.minecraft.client.User: the logged-in user.
package net.minecraft.client;

public record User(String getName) {
}
