// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, and the feedback it was sent.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final ServerLevel level;
    private final Vec3 position;
    private final List<Feedback> feedback = new ArrayList<>();

    public CommandSourceStack(ServerLevel level, Vec3 position) {
        this.level = level;
        this.position = position;
    }

    public record Feedback(Component message, boolean failure) {
    }

    public ServerLevel getLevel() {
        return level;
    }

    public Vec3 getPosition() {
        return position;
    }

    /**
     * The broadcast flag is ignored here, and the message is always built. Minecraft also relays
     * broadcast feedback to other operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        feedback.add(new Feedback(message.get(), false));
    }

    public void sendFailure(Component message) {
        feedback.add(new Feedback(message, true));
    }

    public List<Feedback> getFeedback() {
        return feedback;
    }
}
