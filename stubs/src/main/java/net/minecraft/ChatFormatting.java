// Stand-in for Minecraft's ChatFormatting: the formatting codes the stand-in uses.
package net.minecraft;

public enum ChatFormatting {
    UNDERLINE('n');

    private final String code;

    ChatFormatting(char code) {
        this.code = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return code;
    }
}
