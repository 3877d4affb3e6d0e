// Stand-in for Minecraft's ResourceLocationException: an id with a character it may not hold.
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) {
        super(message);
    }
}
