package handles;

/**
 * Hands out the handles of a screen's refreshes; each handle watches the screen's work bus.
 */
public final class HandleSource {

    private final WorkBus bus;

    public HandleSource(WorkBus bus) {
        this.bus = bus;
    }

    public final Handle open() {
        return new Handle(bus);
    }
}
