/*
 * Every constructor ends in the three-argument one, which passes a null value to EventProperties.
 */
package analytics;

/**
 * Event properties that carry no value.
 */
public class EventPropertiesWithoutValue extends EventProperties<Object> {

    public EventPropertiesWithoutValue(String category, String label, String source) {
        super(category, label, null, source);
    }

    public EventPropertiesWithoutValue(String category, String label) {
        // The source is left null.
        this(category, label, null);
    }

    /**
     * Both the label and the source stay null.
     */
    public EventPropertiesWithoutValue(String category) {
        this(category, null, null);
    }
}
