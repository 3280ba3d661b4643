package analytics;

/**
 * The properties of one analytics event: the feature it belongs to (category), an optional label,
 * an optional value and the screen or notification it came from (source).
 */
public class EventProperties<T> {

    public final String category;

    public final String label;

    public final T value;

    public final String source;

    public EventProperties(String category, String label, T value, String source) {
        this.category = category;
        this.label = label;
        this.value = value;
        this.source = source;
    }

    public final String getCategory() {
        return category;
    }

    public final String getLabel() {
        return label;
    }

    public final T getValue() {
        return value;
    }

    public final String getSource() {
        return source;
    }
}
