// Stand-in for FML's FMLCommonSetupEvent: posted on the mod bus; enqueued work runs after it.
package net.neoforged.fml.event.lifecycle;

import java.util.List;
import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work;

    public FMLCommonSetupEvent(List<Runnable> work) {
        this.work = work;
    }

    public void enqueueWork(Runnable runnable) {
        work.add(runnable);
    }
}
