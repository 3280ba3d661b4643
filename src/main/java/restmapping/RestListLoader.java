package restmapping;

/**
 * Loads a list from the server whose elements are kept as they came (auth.DispatchCallback kind 4
 * maps them with RestElementMapper).
 */
public class RestListLoader {
}
