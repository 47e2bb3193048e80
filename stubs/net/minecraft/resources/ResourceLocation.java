// Stand-in.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * Skips the real character check, which throws on invalid names.
     */
    public ResourceLocation(String location) { this(location.contains(":") ? location.split(":")[0] : "minecraft", location.replaceAll(".*:", "")); }

    public String toString() { return namespace + ":" + path; }
}
